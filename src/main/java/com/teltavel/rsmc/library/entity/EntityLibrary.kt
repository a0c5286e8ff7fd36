/*
 * Registers the mod's entity types with Forge through one deferred register and records
 * registration data for animated mobs. Projectiles and the six barrows mobs go straight through
 * entity(), while slayer mobs and dragons go through the entityData overloads, which also add a
 * MobRegisterData to entityRegisters. All registrations are queued while this object and its
 * nested dragon holders initialize. So register(bus) must run after that, and the EntityType
 * getters only resolve once Forge has fired registration.
 */
package com.teltavel.rsmc.library.entity

import java.util.function.BiFunction
import com.teltavel.rsmc.client.MobRegisterData
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.barrows.EntityAhrim
import com.teltavel.rsmc.entity.mob.barrows.EntityDharok
import com.teltavel.rsmc.entity.mob.barrows.EntityGuthan
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.entity.mob.barrows.EntityTorag
import com.teltavel.rsmc.entity.mob.barrows.EntityVerac
import com.teltavel.rsmc.entity.mob.barrows.EntityWight
import com.teltavel.rsmc.entity.mob.dragon.EntityBabyDragon
import com.teltavel.rsmc.entity.mob.dragon.EntityDragon
import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalDemon
import com.teltavel.rsmc.entity.mob.slayer.EntityBloodveld
import com.teltavel.rsmc.entity.mob.slayer.EntityCrawlingHand
import com.teltavel.rsmc.entity.mob.slayer.EntityGargoyle
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.entity.projectile.EntityProjectileSpell
import kotlin.reflect.KClass
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.primaryConstructor
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.Level
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.network.PlayMessages
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject
import software.bernie.geckolib3.core.IAnimatable

object EntityLibrary {

    /**
     * Declared before every other property because Kotlin runs initializers in order, and
     * `register` and the entityData fields below call entity() on this register as they
     * initialize.
     */
    private val ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "rsmc")

    // COMBAT
    private val register = object {
        val spell = entity("entity_projectile_spell", MobCategory.MISC, 0.25f, 0.25f, ::EntityProjectileSpell)

        val arrow = entity("entity_projectile_arrow", MobCategory.MISC, 0.5f, 0.5f, ::EntityProjectile)
        val bolt = entity("entity_projectile_bolt", MobCategory.MISC, 0.5f, 0.5f, ::EntityProjectile)
        val dart = entity("entity_projectile_dart", MobCategory.MISC, 0.25f, 0.25f, ::EntityProjectile)
        val knife = entity("entity_projectile_knife", MobCategory.MISC, 0.25f, 0.25f, ::EntityProjectile)
        val javelin = entity("entity_projectile_javelin", MobCategory.MISC, 0.75f, 0.75f, ::EntityProjectile)

        val ahrim = entity("ahrim", MobCategory.MONSTER, 0.6f, 1.95f, ::EntityAhrim)
        val dharok = entity("dharok", MobCategory.MONSTER, 0.6f, 1.95f, ::EntityDharok)
        val guthan = entity("guthan", MobCategory.MONSTER, 0.6f, 1.95f, ::EntityGuthan)
        val karil = entity("karil", MobCategory.MONSTER, 0.6f, 1.95f, ::EntityKaril)
        val torag = entity("torag", MobCategory.MONSTER, 0.6f, 1.95f, ::EntityTorag)
        val verac = entity("verac", MobCategory.MONSTER, 0.6f, 1.95f, ::EntityVerac)
    }

    /**
     * The `out` projections let RegistryObjects of six different EntityWight subclasses share one
     * array element type.
     */
    val barrows: Array<RegistryObject<out EntityType<out EntityWight>>> = arrayOf(
        register.ahrim,
        register.dharok,
        register.guthan,
        register.karil,
        register.torag,
        register.verac,
    )

    /**
     * Filled only as a side effect of entityData, in initialization order: slayer mobs, then
     * chromatic dragons (baby before adult per family), then metal dragons.
     */
    val entityRegisters = arrayListOf<MobRegisterData<*>>()

    fun register(bus: IEventBus) {
        ENTITIES.register(bus)
    }

    val spell: EntityType<EntityProjectileSpell>
        get() = register.spell.get()
    val arrow: EntityType<EntityProjectile>
        get() = register.arrow.get()
    val bolt: EntityType<EntityProjectile>
        get() = register.bolt.get()
    val dart: EntityType<EntityProjectile>
        get() = register.dart.get()
    val knife: EntityType<EntityProjectile>
        get() = register.knife.get()
    val javelin: EntityType<EntityProjectile>
        get() = register.javelin.get()

    /**
     * Each family queues a baby and an adult, so these four families add eight entries to
     * entityRegisters.
     */
    object ChromaticDragons {

        val green = DragonFamily("green")
        val blue = DragonFamily("blue")
        val red = DragonFamily("red")
        val black = DragonFamily("black")

        val all = arrayOf(green, blue, red, black)
    }
    /**
     * Metal dragons are adult-only, with a 3 by 3 hitbox and a model scale of 1.5.
     */
    object MetalDragons {
        val bronze = dragon("bronze")
        val iron = dragon("iron")
        val steel = dragon("steel")
        val mithril = dragon("mithril")
        val adamant = dragon("adamant")
        val rune = dragon("rune")

        val all = arrayOf(
            bronze,
            iron,
            steel,
            mithril,
            adamant,
            rune
        )

        /**
         * For example, dragon("iron") registers "iron_dragon" with the shared "dragon" model and
         * animation and the texture "dragon_iron".
         */
        private fun dragon(type: String) = entityData("${type}_dragon", "dragon", "dragon", "dragon_${type}", 3f, 3f, EntityDragon::class, 1.5f)
    }

    val ahrim: EntityType<EntityAhrim> get() = register.ahrim.get()
    val dharok: EntityType<EntityDharok> get() = register.dharok.get()
    val guthan: EntityType<EntityGuthan> get() = register.guthan.get()
    val karil: EntityType<EntityKaril> get() = register.karil.get()
    val torag: EntityType<EntityTorag> get() = register.torag.get()
    val verac: EntityType<EntityVerac> get() = register.verac.get()

    /**
     * The builder lambda is stored, not run, and the deferred register invokes it when
     * registration fires. The registry name doubles as the builder's id. A non-null clientFactory
     * is wrapped in a Java BiFunction; a null one is passed on as null.
     */
    fun <T : Entity> entity(
        name: String,
        classification: MobCategory,
        width: Float,
        height: Float,
        supplier: (entityType: EntityType<T>, level: Level) -> T,
        clientFactory: ((spawnEntity: PlayMessages.SpawnEntity, level: Level) -> T)? = null
    ): RegistryObject<out EntityType<T>> {
        return ENTITIES.register(name) { EntityType.Builder.m_20704_(supplier, classification).m_20699_(width, height)
            .setCustomClientFactory(clientFactory?.let { BiFunction(it) })
            .m_20712_(name) }
    }

    /**
     * These use the single-name overload, so model, animation and texture names all equal the
     * entity name, for example "gargoyle".
     */
    val abyssal_demon = entityData("abyssal_demon", 1f, 1.2f, EntityAbyssalDemon::class)
    val crawling_hand = entityData("crawling_hand", 1f, 1f, EntityCrawlingHand::class)
    val bloodveld = entityData("bloodveld", 1f, 1.2f, EntityBloodveld::class)
    val gargoyle = entityData("gargoyle", 1f, 2f, EntityGargoyle::class)

    /**
     * Placed after the slayer fields, so their entries precede the dragons' in entityRegisters.
     */
    init {
        // Touch the dragon holders so their entities get registered
        ChromaticDragons
        MetalDragons
    }

    /**
     * Repeats one name for the entity, model, animation and texture.
     */
    private fun <T> entityData(
        name: String,
        width: Float,
        height: Float,
        entityClass: KClass<T>,
        scale: Float = 1f
    ): MobRegisterData<T> where T : Mob, T : IAnimatable = entityData(name, name, name, name, width, height, entityClass, scale)

    private fun <T> entityData(
        entityName: String,
        modelName: String,
        animationName: String,
        textureName: String,
        width: Float,
        height: Float,
        entityClass: KClass<T>,
        modelScale: Float = 1f
    ): MobRegisterData<T> where T : Mob, T : IAnimatable {
        // The entity class must have a companion object implementing AttributeCreator. Otherwise
        // this cast throws while EntityLibrary is initializing.
        val attributes = entityClass.companionObjectInstance as AttributeCreator
        // The primary constructor is invoked reflectively with (entityType, level), so it must
        // take exactly those two arguments in that order.
        val constructor = entityClass.primaryConstructor!!
        return entityData(entityName, modelName, animationName, textureName, width, height, attributes, modelScale) { a, b -> constructor.call(a, b) }
    }

    private fun <T> entityData(
        entityName: String,
        modelName: String,
        animationName: String,
        textureName: String,
        width: Float,
        height: Float,
        attributes: AttributeCreator,
        modelScale: Float = 1f,
        factory: (entityType: EntityType<T>, level: Level) -> T
    ): MobRegisterData<T> where T : Mob, T : IAnimatable {
        // Every mob registered through entityData is placed in MobCategory.MONSTER.
        val entityType = entity(entityName, MobCategory.MONSTER, width, height, factory)

        val data = MobRegisterData(
            modelName,
            animationName,
            textureName,
            attributes,
            entityType,
            modelScale
        )

        // Only the registration data is collected here. The EntityType inside it is still an
        // unresolved RegistryObject.
        entityRegisters.add(data)

        return data
    }

    /**
     * For "red", this registers "baby_red_dragon" (1 by 1, scale 0.5) and "red_dragon" (2 by 2,
     * scale 1), both using the texture "dragon_red".
     */
    class DragonFamily(val type: String) {
        val baby = entityData("baby_${type}_dragon", "dragon", "dragon", "dragon_$type", 1f, 1f, EntityBabyDragon::class, 0.5f)
        val adult: MobRegisterData<EntityDragon> = entityData("${type}_dragon", "dragon", "dragon", "dragon_$type", 2f, 2f, EntityDragon::class)

        /**
         * Resolves both RegistryObjects on every access, so it can only be read after registration
         * has run.
         */
        val entityTypes get() = listOf(baby.entityType.get(), adult.entityType.get())
    }
}
