/*
 * Converts NutritionIntake.Occurrence through NutritionIntakeOccurrenceSurrogate in any format.
 * NutritionIntakeSerializer lists "occurrence" among the properties it reworks with
 * FhirJsonTransformer around its own surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.surrogates.NutritionIntakeOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionIntakeOccurrenceSerializer : KSerializer<NutritionIntake.Occurrence> {
  internal val surrogateSerializer by lazy { NutritionIntakeOccurrenceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  /**
   * The whole surrogate is decoded first, so a missing or malformed field fails in the surrogate
   * serializer before toModel() runs.
   */
  override fun deserialize(decoder: Decoder): NutritionIntake.Occurrence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionIntake.Occurrence) {
    surrogateSerializer.serialize(encoder, NutritionIntakeOccurrenceSurrogate.fromModel(value))
  }
}
