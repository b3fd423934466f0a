/*
 * Holds the serializable, flat form of Consent.Provision.Data, with the coded meaning split into a
 * plain code string and a separate _meaning element. toModel and fromModel convert between this
 * form and the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentProvisionDataSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var meaning: String? = null,
  var _meaning: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var reference: Reference,
) {
  /**
   * Absent extension lists become empty lists, and meaning must be non-null before its code is
   * resolved with fromCode and rejoined with _meaning.
   */
  fun toModel() =
    Consent.Provision.Data(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      meaning = Enumeration.of(Consent.ConsentDataMeaning.fromCode(meaning!!), _meaning),
      reference = reference,
    )

  companion object {
    // The reverse mapping stores empty lists as null and splits meaning into its code and its
    // element part with toElement.
    fun fromModel(model: Consent.Provision.Data) =
      ConsentProvisionDataSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        meaning = model.meaning.value?.code,
        _meaning = model.meaning.toElement(),
        reference = model.reference,
      )
  }
}
