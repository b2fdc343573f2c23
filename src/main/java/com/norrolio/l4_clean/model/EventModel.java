/*
 * Declares the event types used as messages. LoginEvent carries the signed-in User; the rest carry
 * no data, so subscribers tell them apart by type alone.
 */
package com.norrolio.l4_clean.model;

import com.norrolio.l4_clean.model.bean.User;

/**
 * Events posted on Arad.bus (EventBus).
 */
public class EventModel {

    public static class LoginEvent {

        /**
         * May be null, since the constructor stores whatever it is given.
         */
        private User user;

        public LoginEvent(User user) {
            this.user = user;
        }

        public User getUser() {
            return user;
        }
    }

    public static class SignOutEvent {
    }

    public static class ChangeUserInfoEvent {
    }

    public static class UserUnlockEsc {
    }

    public static class Unlock {
    }

    public static class SuccessUnlock {
    }

    public static class NotUnlock {
    }

    public static class Lock {
    }

    public static class HaveReserve {
    }
}
