/*
 * Serializes TerminologyCapabilities.Translation in two steps each way. Writing converts the model
 * with TerminologyCapabilitiesTranslationSurrogate.fromModel and encodes the surrogate. Reading
 * decodes a surrogate and calls toModel on it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.surrogates.TerminologyCapabilitiesTranslationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesTranslationSerializer : KSerializer<TerminologyCapabilities.Translation> {
  /**
   * This field is internal and lazy: the surrogate serializer is fetched once, on first use by the
   * descriptor, serialize or deserialize, and other code in the module can see it.
   */
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesTranslationSurrogate> by lazy { TerminologyCapabilitiesTranslationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Translation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Translation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Translation) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesTranslationSurrogate.fromModel(value))
  }
}
