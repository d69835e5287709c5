// Stand-in for Fabric Loader's entrypoint, which no registry here serves.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}
