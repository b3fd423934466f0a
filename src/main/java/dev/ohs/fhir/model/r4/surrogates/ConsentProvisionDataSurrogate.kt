/*
 * Converts a consent provision data entry between its model form and a flat serializable shape,
 * splitting the coded meaning into a code string and a sibling element; fromModel builds this
 * shape and toModel rebuilds the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ConsentProvisionDataSurrogate (
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var meaning: String? = null,
  var _meaning: Element? = null,
  @Serializable(ReferenceSerializer::class)
  var reference: Reference
) {
  companion object {
    /**
     * Empty extension lists become null so they drop out of the output, and meaning keeps only the
     * enum's code.
     */
    fun fromModel(model: Consent.Provision.Data): ConsentProvisionDataSurrogate {
      return ConsentProvisionDataSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        meaning = model.meaning.value?.code,
        _meaning = model.meaning.toElement(),
        reference = model.reference,
      )
    }
  }

  /**
   * Null extension lists come back empty, and meaning must be non-null here, otherwise the !!
   * throws.
   */
  fun toModel(): Consent.Provision.Data = Consent.Provision.Data(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    meaning = Enumeration.of(Consent.ConsentDataMeaning.fromCode(meaning!!), _meaning),
    reference = reference
  )
}
