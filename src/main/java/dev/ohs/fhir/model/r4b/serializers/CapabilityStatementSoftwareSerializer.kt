/*
 * Reads and writes CapabilityStatement.Software through CapabilityStatementSoftwareSurrogate. The
 * surrogate serializer does all field handling for whatever format the encoder or decoder uses.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementSoftwareSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementSoftwareSerializer : KSerializer<CapabilityStatement.Software> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementSoftwareSurrogate> by lazy { CapabilityStatementSoftwareSurrogate.serializer() }

  /**
   * Named "Software" after the nested class alone. The layout is the surrogate's, and both are
   * built lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Software", surrogateSerializer.descriptor) }

  /**
   * A decoding error is raised by the surrogate serializer before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Software = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Software) {
    surrogateSerializer.serialize(encoder, CapabilityStatementSoftwareSurrogate.fromModel(value))
  }
}
