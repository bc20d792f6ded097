/*
 * Stand-in for the plug-in base type that PluginHostActivity loads by reflection; no plug-in ships
 * with the app.
 */
package app.plugin;

public abstract class PluginBase {
}
