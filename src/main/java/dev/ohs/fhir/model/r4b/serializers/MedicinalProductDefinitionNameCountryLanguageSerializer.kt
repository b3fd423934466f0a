/*
 * Serializes MedicinalProductDefinition.Name.CountryLanguage through
 * MedicinalProductDefinitionNameCountryLanguageSurrogate: encoding converts the model with
 * fromModel first, decoding converts the decoded surrogate with toModel afterwards.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.MedicinalProductDefinitionNameCountryLanguageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionNameCountryLanguageSerializer : KSerializer<MedicinalProductDefinition.Name.CountryLanguage> {
  /**
   * Held lazily so the generated surrogate serializer is only requested when first used.
   */
  internal val surrogateSerializer: KSerializer<MedicinalProductDefinitionNameCountryLanguageSurrogate> by lazy { MedicinalProductDefinitionNameCountryLanguageSurrogate.serializer() }

  /**
   * The serial name is CountryLanguage, the element layout that of the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CountryLanguage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Name.CountryLanguage = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.Name.CountryLanguage) {
    // Uses the caller's encoder as is; there is no format check.
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionNameCountryLanguageSurrogate.fromModel(value))
  }
}
