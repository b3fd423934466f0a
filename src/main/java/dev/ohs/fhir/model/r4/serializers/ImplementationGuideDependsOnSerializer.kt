/*
 * Converts ImplementationGuide.DependsOn to and from any kotlinx.serialization format by mapping
 * it through ImplementationGuideDependsOnSurrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideDependsOnSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDependsOnSerializer : KSerializer<ImplementationGuide.DependsOn> {
  /**
   * Lazy, so the surrogate serializer is built on first use rather than at object creation.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideDependsOnSurrogate> by lazy {
    ImplementationGuideDependsOnSurrogate.serializer()
  }

  /**
   * Surrogate's elements, renamed to "DependsOn".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DependsOn", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide.DependsOn {
    // No JSON check, so any format the surrogate serializer handles is accepted.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.DependsOn) {
    val surrogate = ImplementationGuideDependsOnSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
