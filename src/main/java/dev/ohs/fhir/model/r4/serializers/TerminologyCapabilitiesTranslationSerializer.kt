/*
 * Serializes TerminologyCapabilities.Translation by converting it to and from a surrogate type,
 * and lets the surrogate's generated serializer do the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesTranslationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesTranslationSerializer : KSerializer<TerminologyCapabilities.Translation> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesTranslationSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout under the serial name "Translation". Because it is lazy
   * and reads surrogateSerializer, neither object is built until something first asks for the
   * descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Translation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(
    encoder: Encoder,
    value: TerminologyCapabilities.Translation
  ) = surrogateSerializer.serialize(encoder, TerminologyCapabilitiesTranslationSurrogate.fromModel(value))
}
