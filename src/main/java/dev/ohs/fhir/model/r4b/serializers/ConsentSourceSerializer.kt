/*
 * Serializes Consent.Source through ConsentSourceSurrogate, converting with fromModel and toModel
 * while the surrogate's generated serializer does the encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.surrogates.ConsentSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentSourceSerializer : KSerializer<Consent.Source> {
  internal val surrogateSerializer: KSerializer<ConsentSourceSurrogate> by lazy { ConsentSourceSurrogate.serializer() }

  /**
   * Source is also the serial name given to ConceptMapSourceSerializer's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Consent.Source = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Consent.Source) {
    surrogateSerializer.serialize(encoder, ConsentSourceSurrogate.fromModel(value))
  }
}
