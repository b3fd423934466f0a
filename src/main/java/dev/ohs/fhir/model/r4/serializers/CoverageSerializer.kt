/*
 * Serializes Coverage by converting it to CoverageSurrogate with fromModel and writing that with
 * the surrogate's generated serializer. It deserializes by reading a CoverageSurrogate and calling
 * toModel. Unlike the resource serializers above, it removes no resourceType key, applies no
 * FhirJsonTransformer step and does not require JSON.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Coverage
import dev.ohs.fhir.model.r4.surrogates.CoverageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageSerializer : KSerializer<Coverage> {
  internal val surrogateSerializer: KSerializer<CoverageSurrogate> by lazy {
    CoverageSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Coverage", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Coverage {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Coverage) {
    val surrogate = CoverageSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
