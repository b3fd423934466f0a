/*
 * Converts NutritionIntake.ConsumedItem through NutritionIntakeConsumedItemSurrogate, whose
 * generated serializer handles every field. This object only maps between model and surrogate, so
 * it works with any encoder or decoder, not just JSON.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.surrogates.NutritionIntakeConsumedItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionIntakeConsumedItemSerializer : KSerializer<NutritionIntake.ConsumedItem> {
  /**
   * Built on first access. Kotlin's default lazy is synchronized, so concurrent first calls get
   * one initialized value.
   */
  internal val surrogateSerializer by lazy { NutritionIntakeConsumedItemSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("ConsumedItem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionIntake.ConsumedItem =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionIntake.ConsumedItem) {
    surrogateSerializer.serialize(encoder, NutritionIntakeConsumedItemSurrogate.fromModel(value))
  }
}
