/*
 * Converts a ResearchStudy.AssociatedParty to and from a flat serializable form. fromModel stores
 * empty lists as null, and it splits name into a raw value and its Element part. toModel rebuilds
 * name from that pair through String.of and turns null lists back into empty ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.ResearchStudy
import kotlinx.serialization.Serializable

/**
 * role is the only property without a default, so a serialized form that lacks it cannot be
 * decoded.
 */
@Serializable
internal data class ResearchStudyAssociatedPartySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var role: CodeableConcept,
  var period: List<Period>? = null,
  var classifier: List<CodeableConcept>? = null,
  var party: Reference? = null,
) {
  fun toModel(): ResearchStudy.AssociatedParty {
    return ResearchStudy.AssociatedParty(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      role = role,
      period = period.orEmpty(),
      classifier = classifier.orEmpty(),
      party = party
    )
  }

  companion object {
    /**
     * takeIf gives null when a list is empty, so an empty period list is stored as null rather
     * than as [].
     */
    fun fromModel(model: ResearchStudy.AssociatedParty): ResearchStudyAssociatedPartySurrogate {
      return ResearchStudyAssociatedPartySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        role = model.role,
        period = model.period.takeIf { it.isNotEmpty() },
        classifier = model.classifier.takeIf { it.isNotEmpty() },
        party = model.party
      )
    }
  }
}
