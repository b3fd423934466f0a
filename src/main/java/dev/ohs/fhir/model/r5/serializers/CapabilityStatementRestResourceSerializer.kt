/*
 * Serializes CapabilityStatement.Rest.Resource through a surrogate whose generated serializer
 * handles the fields. toModel turns decoded surrogates into the model, and fromModel prepares
 * models for encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementRestResourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestResourceSerializer : KSerializer<CapabilityStatement.Rest.Resource> {
  /**
   * Through lazy, the first access initialises this once and every later access reuses that
   * instance.
   */
  internal val surrogateSerializer by lazy { CapabilityStatementRestResourceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Resource", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Resource =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Resource) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestResourceSurrogate.fromModel(value))
  }
}
