/*
 * Converts a Person.Link to and from a flat serializable form and back. The assurance enumeration
 * is stored as its code string plus an _assurance Element, and toModel joins the two back
 * together.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Person
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Target is the only property without a default, so decoding fails when it is absent.
 */
@Serializable
data class PersonLinkSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  @Serializable(with = ReferenceSerializer::class)
  var target: Reference,
  var assurance: String? = null,
  var _assurance: Element? = null,
) {
  /**
   * Null extension lists become empty lists. Assurance is built only when a code is present, so
   * _assurance alone yields null assurance.
   */
  fun toModel() =
    Person.Link(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      target = this.target,
      assurance = this.assurance?.let { v -> Enumeration.of(Person.IdentityAssuranceLevel.fromCode(v), _assurance) },
    )

  companion object {
    // Empty extension lists become null, the reverse of the mapping in toModel, so a round trip
    // still gives empty lists.
    fun fromModel(model: Person.Link) =
      PersonLinkSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        target = model.target,
        assurance = model.assurance?.value?.code,
        _assurance =  model.assurance?.toElement(),
      )
  }
}
