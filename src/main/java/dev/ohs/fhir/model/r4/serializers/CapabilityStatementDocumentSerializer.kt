/*
 * Serializes CapabilityStatement.Document through CapabilityStatementDocumentSurrogate; this
 * object only converts between model and surrogate, and the surrogate's generated serializer reads
 * and writes the data.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementDocumentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementDocumentSerializer : KSerializer<CapabilityStatement.Document> {
  /**
   * Internal, so other code in this module can use the surrogate serializer directly and skip the
   * model conversion.
   */
  internal val surrogateSerializer by lazy { CapabilityStatementDocumentSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Document", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Document) {
    surrogateSerializer.serialize(encoder, CapabilityStatementDocumentSurrogate.fromModel(value))
  }
}
