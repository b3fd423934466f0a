/*
 * Converts Person.Communication to and from a flat serializable shape in which the preferred flag
 * is split into its raw value and its element metadata.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Person
import kotlinx.serialization.Serializable

@Serializable
internal data class PersonCommunicationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var language: CodeableConcept,
  var preferred: Boolean? = null,
  var _preferred: Element? = null,
) {
  /**
   * Null extension lists come back as empty lists, and preferred is rebuilt from the raw value
   * together with _preferred.
   */
  fun toModel(): Person.Communication {
    return Person.Communication(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      language,
      dev.ohs.fhir.model.r5.Boolean.of(preferred, _preferred),
    )
  }

  companion object {
    /**
     * Empty extension lists become null, and an absent preferred leaves both the value and its
     * metadata null.
     */
    fun fromModel(model: Person.Communication): PersonCommunicationSurrogate {
      return PersonCommunicationSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.language,
        model.preferred?.value,
        model.preferred?.toElement(),
      )
    }
  }
}
