/*
 * Converts a ResearchStudy.OutcomeMeasure to and from a flat serializable form in which each
 * primitive value sits beside an underscore-prefixed Element field carrying its own id and
 * extensions. toModel joins each pair back into one model value, and fromModel splits them apart.
 * Lists map null to empty going in and empty to null going out, so absent and empty collections
 * round-trip as the same state.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ResearchStudyOutcomeMeasureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var reference: @Serializable(with = ReferenceSerializer::class) Reference? = null,
) {
  /**
   * Name and description are each rebuilt from the raw value together with its matching underscore
   * Element.
   */
  fun toModel(): ResearchStudy.OutcomeMeasure {
    return ResearchStudy.OutcomeMeasure(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(this.name, this._name),
      type = this.type.orEmpty(),
      description = Markdown.of(this.description, this._description),
      reference = this.reference,
    )
  }

  companion object {
    /**
     * ifEmpty turns empty lists into null, so an outcome with no type entries yields type = null
     * rather than an empty list.
     */
    fun fromModel(model: ResearchStudy.OutcomeMeasure): ResearchStudyOutcomeMeasureSurrogate {
      return ResearchStudyOutcomeMeasureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        type = model.type.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        reference = model.reference,
      )
    }
  }
}
