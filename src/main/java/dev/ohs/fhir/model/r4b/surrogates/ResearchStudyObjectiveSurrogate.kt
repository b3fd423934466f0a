/*
 * Converts a research study objective to and from a flat form. The optional name is split into a
 * string and an underscore Element, and type is copied as a CodeableConcept.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ResearchStudy
import kotlinx.serialization.Serializable

@Serializable
data class ResearchStudyObjectiveSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var type: CodeableConcept? = null,
) {
  /**
   * Unlike an arm's name, this name is optional: no !! applies, so a null result from String.of
   * simply leaves it null.
   */
  fun toModel(): ResearchStudy.Objective = ResearchStudy.Objective(
    id = this@ResearchStudyObjectiveSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    type = type,
  )

  companion object {
    fun fromModel(model: ResearchStudy.Objective): ResearchStudyObjectiveSurrogate = ResearchStudyObjectiveSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      name = model.name?.value,
      _name = model.name?.toElement(),
      type = model.type,
    )
  }
}
