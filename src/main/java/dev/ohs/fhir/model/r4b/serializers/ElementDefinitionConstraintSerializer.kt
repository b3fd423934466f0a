/*
 * Serializes ElementDefinition.Constraint by delegating to the generated serializer of
 * ElementDefinitionConstraintSurrogate. Incoming data becomes a surrogate and then a model via
 * toModel. Outgoing models become surrogates via fromModel before being written.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionConstraintSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ElementDefinitionConstraintSerializer :
  KSerializer<ElementDefinition.Constraint> {
  internal val surrogateSerializer by lazy { ElementDefinitionConstraintSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the serial name Constraint without changing its elements.
   * It is lazy so the surrogate serializer is created only on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Constraint", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Constraint {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Constraint) {
    val surrogate = ElementDefinitionConstraintSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
