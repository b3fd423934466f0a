/*
 * Serializes the Coverage resource by swapping it for CoverageSurrogate, whose generated
 * serializer reads and writes it in whatever format is in use; no JSON reshaping or resourceType
 * handling happens in this object.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Coverage
import dev.ohs.fhir.model.r4b.surrogates.CoverageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageSerializer : KSerializer<Coverage> {
  internal val surrogateSerializer: KSerializer<CoverageSurrogate> by lazy { CoverageSurrogate.serializer() }

  /**
   * Named Coverage, with the surrogate's layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Coverage", surrogateSerializer.descriptor) }

  /**
   * Surrogate decoding finishes before toModel builds the Coverage.
   */
  override fun deserialize(decoder: Decoder): Coverage = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Coverage) {
    surrogateSerializer.serialize(encoder, CoverageSurrogate.fromModel(value))
  }
}
