// Stand-in for Cloth Config's AutoConfig ConfigData: the marker of a config class.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
