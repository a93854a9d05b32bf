// Stand-in for Forge's annotation that marks a mod's main class.
package net.minecraftforge.fml.common

annotation class Mod(val value: String)
