/*
 * Turns plugin JSON definitions into runtime objects, and looks up registry entries without
 * failing on unknown ids. The resolve helpers give empty results for missing data.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.IForgeRegistryEntry

fun Array<WeightedColorDef>?.resolve() : List<WeightedObject<Triple<Double,Double,Double>>> {
   return this?.map { it.weightedColor } ?: emptyList()
}

fun Array<SkillDef>?.resolve() : SkillRequirements {
   val ret = SkillRequirements()

   (this ?: return ret).forEach s@ { def ->
      val skillData = def.skillData ?: return@s
      ret.require(skillData)
   }

   return ret
}

fun Map<String, MapSkillDef>.resolve() : SkillRequirements {
   val out = SkillRequirements()
   // Each map key is passed to its definition as the skill name, and every definition fills the
   // same object.
   this.forEach { (name, def) -> def.required(name, out) }
   return out
}

fun <T: IForgeRegistryEntry<T>> IForgeRegistry<T>.getOrNull(location: ResourceLocation) : T? {
   return if(this.containsKey(location))
      this.getValue(location)
   else
      null
}

/**
 * This separate JVM name is needed because this function and the extension above compile to the
 * same static signature.
 */
@JvmName("getOrNullIn")
fun <T: IForgeRegistryEntry<T>> getOrNull(registry: IForgeRegistry<T>, location: ResourceLocation) = registry.getOrNull(location)

fun String.getItem() : Item? {
   // A string that is not a valid resource id throws from the ResourceLocation constructor rather
   // than returning null.
   return ForgeRegistries.ITEMS.getOrNull(ResourceLocation(this))
}
