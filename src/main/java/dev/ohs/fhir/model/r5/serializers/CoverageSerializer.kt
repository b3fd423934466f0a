/*
 * Converts Coverage through CoverageSurrogate in any format. No JSON reshaping happens here,
 * unlike the serializers that use FhirJsonTransformer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.surrogates.CoverageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageSerializer : KSerializer<Coverage> {
  internal val surrogateSerializer by lazy { CoverageSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Coverage", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate first, then builds the model from it with toModel.
   */
  override fun deserialize(decoder: Decoder): Coverage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Coverage) {
    surrogateSerializer.serialize(encoder, CoverageSurrogate.fromModel(value))
  }
}
