/*
 * Converts a research study objective between its model form and a flat serializable shape that
 * keeps the name's value and its element data in separate fields, following FHIR JSON's
 * underscore-prefixed companion fields for primitives.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ResearchStudy
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ResearchStudyObjectiveSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
) {
  /**
   * Null lists become empty lists, and the name is rebuilt from both name and _name.
   */
  fun toModel(): ResearchStudy.Objective =
    ResearchStudy.Objective(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      type = type,
    )

  companion object {
    // Empty lists are stored as null, so converting here and back through toModel returns empty
    // lists; a null name leaves both name fields null.
    fun fromModel(model: ResearchStudy.Objective): ResearchStudyObjectiveSurrogate =
      ResearchStudyObjectiveSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        type = model.type,
      )
  }
}
