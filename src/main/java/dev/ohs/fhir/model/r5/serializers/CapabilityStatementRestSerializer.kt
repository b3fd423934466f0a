/*
 * Converts CapabilityStatement.Rest to and from serialized form through its surrogate, whose
 * generated serializer does the reading and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementRestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestSerializer : KSerializer<CapabilityStatement.Rest> {
  internal val surrogateSerializer by lazy { CapabilityStatementRestSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Rest", surrogateSerializer.descriptor) }

  /**
   * The decoded surrogate is only an intermediate: it goes straight to toModel and is not kept.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestSurrogate.fromModel(value))
  }
}
