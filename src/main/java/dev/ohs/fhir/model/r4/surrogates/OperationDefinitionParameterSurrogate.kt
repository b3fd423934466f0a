/*
 * Carries an OperationDefinition parameter in the JSON shape that splits each primitive into a
 * value field and an underscore-prefixed element field holding its id and extensions. toModel
 * merges each pair back into one typed model value, and the companion's fromModel splits them
 * again. Lists absent from JSON become empty lists in the model, and empty model lists are written
 * back as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.OperationDefinition.OperationParameterUse
import dev.ohs.fhir.model.r4.OperationDefinition.Parameter
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.OperationDefinitionParameterBindingSerializer
import dev.ohs.fhir.model.r4.serializers.OperationDefinitionParameterReferencedFromSerializer
import dev.ohs.fhir.model.r4.serializers.OperationDefinitionParameterSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRAllTypes
import dev.ohs.fhir.model.r4.terminologies.SearchParamType
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key missing from the JSON still deserializes and is only
 * checked later in toModel.
 */
@Serializable
public data class OperationDefinitionParameterSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var use: String? = null,
  public var _use: Element? = null,
  public var min: Int? = null,
  public var _min: Element? = null,
  public var max: String? = null,
  public var _max: Element? = null,
  public var documentation: String? = null,
  public var _documentation: Element? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var targetProfile: List<String?>? = null,
  public var _targetProfile: List<Element?>? = null,
  public var searchType: String? = null,
  public var _searchType: Element? = null,
  @Serializable(with = OperationDefinitionParameterBindingSerializer::class)
  public var binding: Parameter.Binding? = null,
  public var referencedFrom:
      List<@Serializable(with = OperationDefinitionParameterReferencedFromSerializer::class) Parameter.ReferencedFrom>? = null,
  public var part: List<@Serializable(with = OperationDefinitionParameterSerializer::class) Parameter>? = null
) {
  /**
   * Name, use, min and max are required here: the non-null assertions throw when use is absent or
   * when a value and its element yield no model value. For targetProfile, a missing side is padded
   * with nulls to the other side's length. For example, two profile strings with no _targetProfile
   * pair as (a, null) and (b, null). When both sides are present, zip stops at the shorter list.
   */
  public fun toModel(): Parameter = Parameter(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    name = Code.of(name, _name)!!,
    use = Enumeration.of(OperationParameterUse.fromCode(use!!), _use),
    min = dev.ohs.fhir.model.r4.Integer.of(min, _min)!!,
    max = dev.ohs.fhir.model.r4.String.of(max, _max)!!,
    documentation = dev.ohs.fhir.model.r4.String.of(documentation, _documentation),
    type = type?.let {
      // The enumeration is built only when the code string is present, so a _type without a type
      // is dropped.
      Enumeration.of(FHIRAllTypes.fromCode(it), _type)
    },
    targetProfile = if (targetProfile == null && _targetProfile == null) emptyList() else
        (targetProfile ?: arrayOfNulls<String>(_targetProfile!!.size).toList()).zip(_targetProfile ?:
        arrayOfNulls<Element>(targetProfile!!.size).toList()).map { (v, e) -> Canonical.of(v, e)!! },
    searchType = searchType?.let {
      // As with type, a _searchType without a searchType is dropped.
      Enumeration.of(SearchParamType.fromCode(it), _searchType)
    },
    binding = binding,
    referencedFrom = referencedFrom.orEmpty(),
    part = part.orEmpty(),
  )

  public companion object {
    // Each model primitive is split back into its raw value and its element, and optional ones
    // stay null when absent.
    public fun fromModel(model: Parameter): OperationDefinitionParameterSurrogate =
        OperationDefinitionParameterSurrogate(
          id = model.id,
          extension = model.extension.takeIf { it.isNotEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
          name = model.name.value,
          _name = model.name.toElement(),
          use = model.use.value?.code,
          _use = model.use.toElement(),
          min = model.min.value,
          _min = model.min.toElement(),
          max = model.max.value,
          _max = model.max.toElement(),
          documentation = model.documentation?.value,
          _documentation = model.documentation?.toElement(),
          type = model.type?.value?.code,
          _type = model.type?.toElement(),
          targetProfile = model.targetProfile.map { it.value }.let { if (it.all { v -> v == null }) null
              else it },
          _targetProfile = model.targetProfile.map { it.toElement() }.let {
            // If no profile has an element, the list is omitted. Otherwise nulls become empty
            // Elements so positions stay aligned with targetProfile. For example, [e1, null]
            // becomes [e1, Element()].
            if (it.all { e -> e == null }) null else it.map { e -> e ?: Element() }
          },
          searchType = model.searchType?.value?.code,
          _searchType = model.searchType?.toElement(),
          binding = model.binding,
          referencedFrom = model.referencedFrom.takeIf { it.isNotEmpty() },
          part = model.part.takeIf { it.isNotEmpty() },
        )
  }
}
