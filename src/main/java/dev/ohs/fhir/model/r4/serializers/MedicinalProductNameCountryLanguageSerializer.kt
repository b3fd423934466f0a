/*
 * Converts MedicinalProduct.Name.CountryLanguage by delegating to the generated serializer of its
 * surrogate, passing the decoder or encoder through as received. toModel and fromModel map between
 * surrogate and model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductNameCountryLanguageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductNameCountryLanguageSerializer : KSerializer<MedicinalProduct.Name.CountryLanguage> {
  internal val surrogateSerializer: KSerializer<MedicinalProductNameCountryLanguageSurrogate> by lazy {
    MedicinalProductNameCountryLanguageSurrogate.serializer()
  }

  /**
   * The surrogate's layout under the serial name "CountryLanguage"; lazily built.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CountryLanguage", surrogateSerializer.descriptor)
  }

  /**
   * Failures while decoding or in toModel are left to the caller.
   */
  override fun deserialize(decoder: Decoder): MedicinalProduct.Name.CountryLanguage {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProduct.Name.CountryLanguage) {
    val surrogate = MedicinalProductNameCountryLanguageSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
