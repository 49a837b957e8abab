// Stand-in.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.server.level.ServerLevel;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new, "lightning_bolt");
    public static final EntityType<WitherBoss> f_20496_ = new EntityType<>(WitherBoss::new, "wither");
    public static final EntityType<Mob> f_20549_ = new EntityType<>(Mob::new, "bat"), f_20557_ = new EntityType<>(Mob::new, "cow"),
        f_20510_ = new EntityType<>(Mob::new, "pig"), f_20520_ = new EntityType<>(Mob::new, "sheep");
    private final BiFunction<EntityType<T>, ServerLevel, T> factory;
    private final String id;
    public AttributeSupplier attributes = new AttributeSupplier();
    private EntityType(BiFunction<EntityType<T>, ServerLevel, T> factory, String id) { this.factory = factory; this.id = id; }
    public T m_20615_(ServerLevel level) { return factory.apply(this, level); }
    public String toString() { return id; }
    public record Builder<T extends Entity>(BiFunction<EntityType<T>, ServerLevel, T> factory) {
        /**
         * The category is ignored here.
         */
        public static <T extends Entity> Builder<T> m_20704_(BiFunction<EntityType<T>, ServerLevel, T> factory, MobCategory category) { return new Builder<>(factory); }
        /**
         * Width and height are dropped here, while Minecraft keeps them as the type's dimensions.
         */
        public Builder<T> m_20699_(float width, float height) { return this; }
        public EntityType<T> m_20712_(String id) {
            // A mod's own type has no attributes until they are registered
            EntityType<T> type = new EntityType<>(factory, id);
            type.attributes = null;
            return type;
        }
    }
}
