/*
 * Serializes ValueSet.Compose by delegating to the generated serializer of
 * ValueSetComposeSurrogate. It converts with fromModel before encoding and with toModel after
 * decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetComposeSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeSerializer : KSerializer<ValueSet.Compose> {
  @OptIn(ExperimentalSerializationApi::class)
  internal val surrogateSerializer by lazy { ValueSetComposeSurrogate.serializer() }

  /**
   * Built lazily from surrogateSerializer, so the first descriptor access also creates that
   * serializer. The serial name becomes "Compose", while the fields stay those of the surrogate.
   */
  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor by lazy {
    SerialDescriptor("Compose", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Compose) {
    surrogateSerializer.serialize(encoder, ValueSetComposeSurrogate.fromModel(value))
  }
}
