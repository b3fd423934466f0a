/*
 * Converts a measure group population between its JSON-shaped surrogate and the model type
 * Measure.Group.Population. Each primitive is held as a value field plus an underscore-prefixed
 * Element field carrying that value's id and extensions, as FHIR JSON splits primitives. toModel
 * joins each pair back into one typed primitive, and fromModel splits them apart. Complex fields
 * pass through unchanged, with their own serializers named on the properties.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MeasureGroupPopulationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName(value = "modifierExtension") public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName(value = "linkId") public var linkId: String? = null,
  @SerialName(value = "_linkId") public var _linkId: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var code: CodeableConcept? = null,
  public var description: String? = null,
  @SerialName(value = "_description") public var _description: Element? = null,
  @Serializable(with = ExpressionSerializer::class)
  public var criteria: Expression? = null,
  @Serializable(with = ReferenceSerializer::class)
  @SerialName(value = "groupDefinition")
  public var groupDefinition: Reference? = null,
  @SerialName(value = "inputPopulationId") public var inputPopulationId: String? = null,
  @SerialName(value = "_inputPopulationId") public var _inputPopulationId: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  @SerialName(value = "aggregateMethod")
  public var aggregateMethod: CodeableConcept? = null,
) {
  /**
   * Arguments are positional, so their order must follow the Measure.Group.Population constructor;
   * null extension lists become empty lists here.
   */
  public fun toModel(): Measure.Group.Population = Measure.Group.Population(id, extension.orEmpty(),
      modifierExtension.orEmpty(), dev.ohs.fhir.model.r5.String.of(linkId, _linkId), code, Markdown.of(description,
      _description), criteria, groupDefinition, dev.ohs.fhir.model.r5.String.of(inputPopulationId, _inputPopulationId),
      aggregateMethod)

  public companion object {
    public fun fromModel(model: Measure.Group.Population): MeasureGroupPopulationSurrogate {
      val id = model.id
      // An empty list becomes null so the surrogate holds no list at all; after a round trip
      // through toModel, an absent list and an empty list both come back as empty.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      // The value and its Element are both taken from the same primitive and are both null when
      // linkId is absent; description and inputPopulationId are split the same way below.
      val linkId = model.linkId?.value
      val _linkId = model.linkId?.toElement()
      val code = model.code
      val description = model.description?.value
      val _description = model.description?.toElement()
      val criteria = model.criteria
      val groupDefinition = model.groupDefinition
      val inputPopulationId = model.inputPopulationId?.value
      val _inputPopulationId = model.inputPopulationId?.toElement()
      val aggregateMethod = model.aggregateMethod
      // Positional order must match the surrogate's constructor parameters.
      return MeasureGroupPopulationSurrogate(id, extension, modifierExtension, linkId, _linkId,
          code, description, _description, criteria, groupDefinition, inputPopulationId,
          _inputPopulationId, aggregateMethod)
    }
  }
}
