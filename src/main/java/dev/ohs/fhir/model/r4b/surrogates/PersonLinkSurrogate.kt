/*
 * Maps Person.Link between the model and a serializable form. The optional assurance level is
 * split into its code text and an underscore Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Person
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class PersonLinkSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var target: Reference? = null,
  var assurance: String? = null,
  var _assurance: Element? = null,
) {
  /**
   * target is forced with !!, so a surrogate without it throws NullPointerException. assurance is
   * resolved through Person.IdentityAssuranceLevel.fromCode only when its code text is present.
   * Otherwise the model's assurance is null.
   */
  fun toModel(): Person.Link = Person.Link(
    id = this@PersonLinkSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    target = target!!,
    assurance = assurance?.let { Enumeration.of(Person.IdentityAssuranceLevel.fromCode(it), _assurance) },
  )

  companion object {
    // Both halves of assurance are null when the model has no assurance.
    fun fromModel(model: Person.Link): PersonLinkSurrogate = PersonLinkSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      target = model.target,
      assurance = model.assurance?.value?.code,
      _assurance = model.assurance?.toElement(),
    )
  }
}
