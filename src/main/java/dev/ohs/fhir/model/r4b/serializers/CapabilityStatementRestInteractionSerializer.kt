/*
 * Reads and writes CapabilityStatement.Rest.Interaction through
 * CapabilityStatementRestInteractionSurrogate. The surrogate serializer does the field work, and
 * this object converts with fromModel and toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementRestInteractionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestInteractionSerializer : KSerializer<CapabilityStatement.Rest.Interaction> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementRestInteractionSurrogate> by lazy { CapabilityStatementRestInteractionSurrogate.serializer() }

  /**
   * The serial name "Interaction" is only the simple class name.
   * CapabilityStatementRestResourceInteractionSerializer uses the same name for a different type.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Interaction", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Interaction = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Interaction) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestInteractionSurrogate.fromModel(value))
  }
}
