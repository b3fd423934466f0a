/*
 * Converts between the ElementDefinition model and a flat, serializable shape that mirrors FHIR's
 * JSON form, where each primitive is split into a plain value field and an underscore-prefixed
 * Element field holding that primitive's id and extensions. fromModel goes from model to surrogate
 * when encoding, and toModel goes back when decoding. Repeating primitives become two parallel
 * lists that must line up by index. Empty model lists become null here, and toModel turns null
 * back into empty lists. Nested complex members are passed through unchanged, and the serializers
 * named in the annotations handle them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.ElementDefinition.Base
import dev.ohs.fhir.model.r4b.ElementDefinition.Binding
import dev.ohs.fhir.model.r4b.ElementDefinition.Constraint
import dev.ohs.fhir.model.r4b.ElementDefinition.DefaultValue
import dev.ohs.fhir.model.r4b.ElementDefinition.Example
import dev.ohs.fhir.model.r4b.ElementDefinition.Fixed
import dev.ohs.fhir.model.r4b.ElementDefinition.Mapping
import dev.ohs.fhir.model.r4b.ElementDefinition.MaxValue
import dev.ohs.fhir.model.r4b.ElementDefinition.MinValue
import dev.ohs.fhir.model.r4b.ElementDefinition.Pattern
import dev.ohs.fhir.model.r4b.ElementDefinition.Slicing
import dev.ohs.fhir.model.r4b.ElementDefinition.Type
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionBaseSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionBindingSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionConstraintSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionDefaultValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionExampleSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionFixedSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionMappingSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionMaxValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionMinValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionPatternSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionSlicingSerializer
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionTypeSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so a decoder can fill in only the keys that
 * are present. Each scalar primitive pairs `x` with `_x`, and each repeating primitive pairs
 * `List<T?>` with `List<Element?>`. Complex members such as slicing, binding or type use the
 * dedicated serializer named on them.
 */
@Serializable
internal data class ElementDefinitionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  var representation: List<String?>? = null,
  var _representation: List<Element?>? = null,
  var sliceName: String? = null,
  var _sliceName: Element? = null,
  var sliceIsConstraining: Boolean? = null,
  var _sliceIsConstraining: Element? = null,
  var label: String? = null,
  var _label: Element? = null,
  var code: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  @Serializable(with = ElementDefinitionSlicingSerializer::class)
  var slicing: Slicing? = null,
  var short: String? = null,
  var _short: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var requirements: String? = null,
  var _requirements: Element? = null,
  var alias: List<String?>? = null,
  var _alias: List<Element?>? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: String? = null,
  var _max: Element? = null,
  @Serializable(with = ElementDefinitionBaseSerializer::class)
  var base: Base? = null,
  var contentReference: String? = null,
  var _contentReference: Element? = null,
  var type: List<@Serializable(with = ElementDefinitionTypeSerializer::class) Type>? = null,
  @Serializable(with = ElementDefinitionDefaultValueSerializer::class)
  var defaultValue: DefaultValue? = null,
  var meaningWhenMissing: String? = null,
  var _meaningWhenMissing: Element? = null,
  var orderMeaning: String? = null,
  var _orderMeaning: Element? = null,
  @Serializable(with = ElementDefinitionFixedSerializer::class)
  var fixed: Fixed? = null,
  @Serializable(with = ElementDefinitionPatternSerializer::class)
  var pattern: Pattern? = null,
  var example: List<@Serializable(with = ElementDefinitionExampleSerializer::class) Example>? =
    null,
  @Serializable(with = ElementDefinitionMinValueSerializer::class)
  var minValue: MinValue? = null,
  @Serializable(with = ElementDefinitionMaxValueSerializer::class)
  var maxValue: MaxValue? = null,
  var maxLength: Int? = null,
  var _maxLength: Element? = null,
  var condition: List<String?>? = null,
  var _condition: List<Element?>? = null,
  var constraint:
    List<@Serializable(with = ElementDefinitionConstraintSerializer::class) Constraint>? =
    null,
  var mustSupport: Boolean? = null,
  var _mustSupport: Element? = null,
  var isModifier: Boolean? = null,
  var _isModifier: Element? = null,
  var isModifierReason: String? = null,
  var _isModifierReason: Element? = null,
  var isSummary: Boolean? = null,
  var _isSummary: Element? = null,
  @Serializable(with = ElementDefinitionBindingSerializer::class)
  var binding: Binding? = null,
  var mapping: List<@Serializable(with = ElementDefinitionMappingSerializer::class) Mapping>? = null,
) {
  // Holds the model-to-surrogate factory, so callers can build a surrogate without an instance.
  companion object {
    /**
     * Each optional primitive is split with `?.value` and `?.toElement()`, so an absent primitive
     * leaves both halves null. `path` is read without a safe call because it is non-null on the
     * model. Lists of complex types are kept only when non-empty, otherwise null. Lists of
     * primitives are mapped twice, once for values and once for elements. Each mapped list is kept
     * only if at least one entry is non-null.
     */
    fun fromModel(model: ElementDefinition): ElementDefinitionSurrogate {
      // slicing, base, defaultValue, fixed, pattern, minValue, maxValue and binding are copied by
      // reference. Their own serializers write their inner structure.
      return ElementDefinitionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        path = model.path.value,
        _path = model.path.toElement(),
        representation =
          model.representation.map { it.value?.code }.takeIf { it.any { it != null } },
        _representation =
          model.representation.map { it.toElement() }.takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
        sliceName = model.sliceName?.value,
        _sliceName = model.sliceName?.toElement(),
        sliceIsConstraining = model.sliceIsConstraining?.value,
        _sliceIsConstraining = model.sliceIsConstraining?.toElement(),
        label = model.label?.value,
        _label = model.label?.toElement(),
        code = model.code.takeIf { it.isNotEmpty() },
        slicing = model.slicing,
        short = model.short?.value,
        _short = model.short?.toElement(),
        definition = model.definition?.value,
        _definition = model.definition?.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        requirements = model.requirements?.value,
        _requirements = model.requirements?.toElement(),
        alias = model.alias.map { it.value }.takeIf { it.any { it != null } },
        _alias = model.alias.map { it.toElement() }.takeIf { it.any { it != null } }?.map {
          // Null gaps in a kept element list become an empty Element() so indexes stay aligned
          // with the value list. For example, with three aliases where only the second yields an
          // element, `_alias` becomes [Element(), e, Element()], not a list with nulls.
          it ?: Element()
        },
        min = model.min?.value,
        _min = model.min?.toElement(),
        max = model.max?.value,
        _max = model.max?.toElement(),
        base = model.base,
        contentReference = model.contentReference?.value,
        _contentReference = model.contentReference?.toElement(),
        type = model.type.takeIf { it.isNotEmpty() },
        defaultValue = model.defaultValue,
        meaningWhenMissing = model.meaningWhenMissing?.value,
        _meaningWhenMissing = model.meaningWhenMissing?.toElement(),
        orderMeaning = model.orderMeaning?.value,
        _orderMeaning = model.orderMeaning?.toElement(),
        fixed = model.fixed,
        pattern = model.pattern,
        example = model.example.takeIf { it.isNotEmpty() },
        minValue = model.minValue,
        maxValue = model.maxValue,
        maxLength = model.maxLength?.value,
        _maxLength = model.maxLength?.toElement(),
        condition = model.condition.map { it.value }.takeIf { it.any { it != null } },
        _condition = model.condition.map { it.toElement() }.takeIf { it.any { it != null } }
          ?.map { it ?: Element() },
        constraint = model.constraint.takeIf { it.isNotEmpty() },
        mustSupport = model.mustSupport?.value,
        _mustSupport = model.mustSupport?.toElement(),
        isModifier = model.isModifier?.value,
        _isModifier = model.isModifier?.toElement(),
        isModifierReason = model.isModifierReason?.value,
        _isModifierReason = model.isModifierReason?.toElement(),
        isSummary = model.isSummary?.value,
        _isSummary = model.isSummary?.toElement(),
        binding = model.binding,
        mapping = model.mapping.takeIf { it.isNotEmpty() },
      )
    }
  }
  // Rebuilds the model by pairing each value with its underscore element through the primitive
  // type's `of` factory. Missing complex lists become empty lists. `path` is asserted with `!!`,
  // so a surrogate where String.of gives null for path throws NullPointerException; decoding
  // requires path.
  fun toModel(): ElementDefinition {
    // Optional scalars keep whatever `of` returns, so a null result just leaves that model member
    // null.
    return ElementDefinition(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      path = dev.ohs.fhir.model.r4b.String.of(path, _path)!!,
      representation =
        if (representation == null && _representation == null) listOf()
        else {
          // If only the element list was sent, a list of nulls of the same length stands in for
          // the values so every position is still paired. For example, a three-item
          // `_representation` with no `representation` gives [null, null, null].
          val representationList = representation ?: _representation!!.map { null }
          // Mirrors the step above for the element side. When both lists are present, neither is
          // padded.
          val _representationList = _representation ?: representation!!.map { null }
          // zip stops at the shorter list, so when both lists are present with different lengths
          // the extra entries are dropped.
          representationList.zip(_representationList).map {
            // `it.first!!` requires every position to carry a code, so an element-only entry with
            // a null value throws here. fromCode maps the code string to the
            // PropertyRepresentation enum, and the element is attached as the entry's id and
            // extensions.
            Enumeration.of(
              ElementDefinition.PropertyRepresentation.fromCode(it.first!!),
              it.second,
            )
          }
        },
      sliceName = dev.ohs.fhir.model.r4b.String.of(sliceName, _sliceName),
      sliceIsConstraining =
        dev.ohs.fhir.model.r4b.Boolean.of(sliceIsConstraining, _sliceIsConstraining),
      label = dev.ohs.fhir.model.r4b.String.of(label, _label),
      code = code ?: listOf(),
      slicing = slicing,
      short = dev.ohs.fhir.model.r4b.String.of(short, _short),
      definition = Markdown.of(definition, _definition),
      comment = Markdown.of(comment, _comment),
      requirements = Markdown.of(requirements, _requirements),
      alias =
        if (alias == null && _alias == null) listOf()
        else {
          // Same padding rule as representation: a missing value list becomes nulls sized to
          // `_alias`.
          val aliasList = alias ?: _alias!!.map { null }
          // A missing element list becomes nulls sized to `alias`, so values without extensions
          // still pair up.
          val _aliasList = _alias ?: alias!!.map { null }
          // Each position must give a non-null String from `of`, otherwise `!!` throws. A
          // value-only entry or an element-only entry is accepted as far as String.of accepts it.
          aliasList.zip(_aliasList).map { dev.ohs.fhir.model.r4b.String.of(it.first, it.second)!! }
        },
      min = UnsignedInt.of(min, _min),
      max = dev.ohs.fhir.model.r4b.String.of(max, _max),
      base = base,
      contentReference = Uri.of(contentReference, _contentReference),
      type = type ?: listOf(),
      defaultValue = defaultValue,
      meaningWhenMissing = Markdown.of(meaningWhenMissing, _meaningWhenMissing),
      orderMeaning = dev.ohs.fhir.model.r4b.String.of(orderMeaning, _orderMeaning),
      fixed = fixed,
      pattern = pattern,
      example = example ?: listOf(),
      minValue = minValue,
      maxValue = maxValue,
      maxLength = dev.ohs.fhir.model.r4b.Integer.of(maxLength, _maxLength),
      condition =
        if (condition == null && _condition == null) listOf()
        else {
          // condition follows the same parallel-list rule, with nulls sized to `_condition` when
          // only elements were sent.
          val conditionList = condition ?: _condition!!.map { null }
          // A missing element list becomes nulls sized to `condition`.
          val _conditionList = _condition ?: condition!!.map { null }
          // Each pair becomes an Id, and `!!` throws for any position where Id.of returns null.
          conditionList.zip(_conditionList).map { Id.of(it.first, it.second)!! }
        },
      constraint = constraint ?: listOf(),
      mustSupport = dev.ohs.fhir.model.r4b.Boolean.of(mustSupport, _mustSupport),
      isModifier = dev.ohs.fhir.model.r4b.Boolean.of(isModifier, _isModifier),
      isModifierReason = dev.ohs.fhir.model.r4b.String.of(isModifierReason, _isModifierReason),
      isSummary = dev.ohs.fhir.model.r4b.Boolean.of(isSummary, _isSummary),
      binding = binding,
      mapping = mapping ?: listOf(),
    )
  }
}
