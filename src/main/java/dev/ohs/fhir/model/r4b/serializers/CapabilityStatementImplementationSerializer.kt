/*
 * Encodes CapabilityStatement.Implementation through CapabilityStatementImplementationSurrogate.
 * The surrogate's serializer defines the format, and this object converts between the two types:
 * fromModel when writing and toModel when reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementImplementationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementImplementationSerializer :
  KSerializer<CapabilityStatement.Implementation> {
  internal val surrogateSerializer by lazy { CapabilityStatementImplementationSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("Implementation", surrogateSerializer.descriptor) }
  override fun deserialize(decoder: Decoder): CapabilityStatement.Implementation {
    // The decoded surrogate is not kept, and only the result of toModel is returned.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Implementation) {
    surrogateSerializer.serialize(encoder, CapabilityStatementImplementationSurrogate.fromModel(value))
  }
}
