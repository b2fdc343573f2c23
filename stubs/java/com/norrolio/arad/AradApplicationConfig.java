// Stand-in for the maker's Arad library: application settings handed to AradApplication.
package com.norrolio.arad;

public class AradApplicationConfig {
}
