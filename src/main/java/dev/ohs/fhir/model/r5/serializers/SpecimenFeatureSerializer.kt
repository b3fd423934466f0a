/*
 * Serializes Specimen.Feature through SpecimenFeatureSurrogate, with fromModel and toModel on
 * either side of the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.surrogates.SpecimenFeatureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenFeatureSerializer : KSerializer<Specimen.Feature> {
  internal val surrogateSerializer by lazy { SpecimenFeatureSurrogate.serializer() }

  /**
   * Uses the surrogate's element layout under the serial name Feature, built on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Feature", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Specimen.Feature =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Specimen.Feature) {
    // Only the surrogate form of the value is written.
    surrogateSerializer.serialize(encoder, SpecimenFeatureSurrogate.fromModel(value))
  }
}
