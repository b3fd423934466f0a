/*
 * Converts a research study objective between its model class and a flat, serializable form for
 * kotlinx.serialization, in both directions. Each primitive field is stored as a raw value plus an
 * underscore-prefixed Element sibling, which is how FHIR JSON carries a primitive's id and
 * extensions. toModel joins each pair back together, and fromModel splits them apart.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.ResearchStudy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ResearchStudyObjectiveSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  @SerialName("_name")
  var _name: Element? = null,
  var type: CodeableConcept? = null,
  var description: String? = null,
  @SerialName("_description")
  var _description: Element? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists.
   */
  fun toModel(): ResearchStudy.Objective {
    return ResearchStudy.Objective(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      type = type,
      description = Markdown.of(description, _description),
    )
  }

  companion object {
    /**
     * Empty lists become null. A null name or description leaves both its value field and its
     * underscore element null.
     */
    fun fromModel(model: ResearchStudy.Objective): ResearchStudyObjectiveSurrogate {
      return ResearchStudyObjectiveSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        type = model.type,
        description = model.description?.value,
        _description = model.description?.toElement(),
      )
    }
  }
}
