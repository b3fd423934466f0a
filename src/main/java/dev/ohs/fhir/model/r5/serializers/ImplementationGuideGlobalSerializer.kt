/*
 * Handles ImplementationGuide.Global by delegating to ImplementationGuideGlobalSurrogate's
 * serializer, converting with fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideGlobalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideGlobalSerializer : KSerializer<ImplementationGuide.Global> {
  internal val surrogateSerializer by lazy { ImplementationGuideGlobalSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Global", surrogateSerializer.descriptor) }

  /**
   * Errors from decoding the surrogate surface before toModel is ever called.
   */
  override fun deserialize(decoder: Decoder): ImplementationGuide.Global =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Global) {
    surrogateSerializer.serialize(encoder, ImplementationGuideGlobalSurrogate.fromModel(value))
  }
}
