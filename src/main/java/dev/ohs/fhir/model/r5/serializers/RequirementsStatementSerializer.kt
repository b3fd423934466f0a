/*
 * Serializes Requirements.Statement through its surrogate, converting with fromModel and toModel
 * while the surrogate's serializer handles the fields for any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Requirements
import dev.ohs.fhir.model.r5.surrogates.RequirementsStatementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequirementsStatementSerializer : KSerializer<Requirements.Statement> {
  internal val surrogateSerializer by lazy { RequirementsStatementSurrogate.serializer() }

  /**
   * The surrogate's structure under the short name Statement. It is created lazily, together with
   * the surrogate serializer, on first read.
   */
  override val descriptor by lazy { SerialDescriptor("Statement", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Requirements.Statement =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Requirements.Statement) {
    surrogateSerializer.serialize(encoder, RequirementsStatementSurrogate.fromModel(value))
  }
}
