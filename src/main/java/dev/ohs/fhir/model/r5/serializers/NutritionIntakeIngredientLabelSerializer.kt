/*
 * Converts NutritionIntake.IngredientLabel through NutritionIntakeIngredientLabelSurrogate with no
 * format-specific handling. Deserialize decodes a surrogate and then calls toModel(); serialize
 * calls fromModel() and then encodes.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.surrogates.NutritionIntakeIngredientLabelSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionIntakeIngredientLabelSerializer : KSerializer<NutritionIntake.IngredientLabel> {
  internal val surrogateSerializer by lazy { NutritionIntakeIngredientLabelSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements and kinds but reports the serial name "IngredientLabel", which
   * is the name format code sees.
   */
  override val descriptor by lazy { SerialDescriptor("IngredientLabel", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionIntake.IngredientLabel =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionIntake.IngredientLabel) {
    surrogateSerializer.serialize(encoder, NutritionIntakeIngredientLabelSurrogate.fromModel(value))
  }
}
