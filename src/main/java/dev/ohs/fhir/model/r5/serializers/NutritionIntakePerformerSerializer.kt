/*
 * Converts NutritionIntake.Performer through NutritionIntakePerformerSurrogate in any format. The
 * model never touches the encoder or decoder directly; only the surrogate's generated serializer
 * does.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.surrogates.NutritionIntakePerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionIntakePerformerSerializer : KSerializer<NutritionIntake.Performer> {
  internal val surrogateSerializer by lazy { NutritionIntakePerformerSurrogate.serializer() }

  /**
   * The surrogate's descriptor under the serial name "Performer".
   */
  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionIntake.Performer =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel() finishes before anything is written, so a failing conversion leaves the encoder
   * untouched.
   */
  override fun serialize(encoder: Encoder, value: NutritionIntake.Performer) {
    surrogateSerializer.serialize(encoder, NutritionIntakePerformerSurrogate.fromModel(value))
  }
}
