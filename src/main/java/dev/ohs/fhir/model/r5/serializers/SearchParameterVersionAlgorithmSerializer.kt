/*
 * Serializes SearchParameter.VersionAlgorithm by delegating to the generated serializer of
 * SearchParameterVersionAlgorithmSurrogate. Encoding converts the model with fromModel first, and
 * decoding converts the read surrogate with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SearchParameter
import dev.ohs.fhir.model.r5.surrogates.SearchParameterVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SearchParameterVersionAlgorithmSerializer : KSerializer<SearchParameter.VersionAlgorithm> {
  /**
   * Lazy, so it is created only on first use.
   */
  internal val surrogateSerializer by lazy { SearchParameterVersionAlgorithmSurrogate.serializer() }

  /**
   * Same descriptor name, "VersionAlgorithm", that RequirementsVersionAlgorithmSerializer uses,
   * over this surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SearchParameter.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SearchParameter.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, SearchParameterVersionAlgorithmSurrogate.fromModel(value))
  }
}
