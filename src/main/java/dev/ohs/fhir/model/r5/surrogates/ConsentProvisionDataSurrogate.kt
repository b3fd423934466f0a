/*
 * Carries a consent provision's data entry in a flat serializable form and converts it to and from
 * the model type. The meaning enumeration is stored as a plain code string in meaning, and its
 * element-level details are stored separately in _meaning.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Consent
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ConsentProvisionDataSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var meaning: String? = null,
  var _meaning: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var reference: Reference,
) {

  /**
   * Absent extension lists become empty lists. The meaning code is required: meaning!! throws when
   * it is null, even if _meaning is set. The code is resolved through fromCode and then joined
   * with _meaning into one Enumeration.
   */
  fun toModel(): Consent.Provision.Data {
    return Consent.Provision.Data(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      Enumeration.of(Consent.ConsentDataMeaning.fromCode(meaning!!), _meaning),
      reference,
    )
  }

  companion object {
    /**
     * This is the reverse of toModel. Empty extension lists are stored as null, and the
     * enumeration is split into its code and its element part.
     */
    fun fromModel(model: Consent.Provision.Data): ConsentProvisionDataSurrogate {
      return model.run {
        ConsentProvisionDataSurrogate(
          id,
          extension.ifEmpty { null },
          modifierExtension.ifEmpty { null },
          meaning.value?.code,
          meaning.toElement(),
          reference,
        )
      }
    }
  }
}
