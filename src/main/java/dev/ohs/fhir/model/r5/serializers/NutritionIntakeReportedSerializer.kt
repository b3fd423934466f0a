/*
 * Converts NutritionIntake.Reported through NutritionIntakeReportedSurrogate in any format.
 * NutritionIntakeSerializer lists "reported" as one of the properties FhirJsonTransformer reworks
 * around its own surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.surrogates.NutritionIntakeReportedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionIntakeReportedSerializer : KSerializer<NutritionIntake.Reported> {
  internal val surrogateSerializer by lazy { NutritionIntakeReportedSurrogate.serializer() }

  /**
   * The serial name is "Reported" over the surrogate's structure, so descriptor-driven code sees
   * the surrogate's fields under the model's name.
   */
  override val descriptor by lazy { SerialDescriptor("Reported", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionIntake.Reported =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionIntake.Reported) {
    surrogateSerializer.serialize(encoder, NutritionIntakeReportedSurrogate.fromModel(value))
  }
}
