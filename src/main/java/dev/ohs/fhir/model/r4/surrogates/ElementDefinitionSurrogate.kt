/*
 * Converts between the ElementDefinition model and a flat serializable shape. In that shape, each
 * primitive is split into a value field and an underscore-prefixed Element field that carries the
 * primitive's id and extensions. Deserialized data fills the surrogate, and toModel merges each
 * value/element pair back into one typed primitive. fromModel performs the reverse split before
 * encoding. Complex members such as slicing, base, binding, the choice-typed values, and the lists
 * of codes, types, examples, constraints and mappings pass through unchanged. Each of these is
 * encoded by the dedicated serializer named in its annotation.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionBaseSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionBindingSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionConstraintSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionDefaultValueSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionExampleSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionFixedSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionMappingSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionMaxValueSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionMinValueSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionPatternSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionSlicingSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionTypeSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any property absent from the input stays null
 * rather than failing decoding. Scalar primitives pair a field with its underscore twin, for
 * example min with _min. Repeating primitives (representation, alias, condition) instead use two
 * parallel lists, and the entries at the same index in both lists describe one item. The surrogate
 * is internal and mutable. It exists only to carry data between the serializer and the model.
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
  @Serializable(with = ElementDefinitionSlicingSerializer::class) var slicing: ElementDefinition.Slicing? = null,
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
  @Serializable(with = ElementDefinitionBaseSerializer::class) var base: ElementDefinition.Base? = null,
  var contentReference: String? = null,
  var _contentReference: Element? = null,
  var type: List<@Serializable(with = ElementDefinitionTypeSerializer::class) ElementDefinition.Type>? = null,
  @Serializable(with = ElementDefinitionDefaultValueSerializer::class) var defaultValue: ElementDefinition.DefaultValue? = null,
  var meaningWhenMissing: String? = null,
  var _meaningWhenMissing: Element? = null,
  var orderMeaning: String? = null,
  var _orderMeaning: Element? = null,
  @Serializable(with = ElementDefinitionFixedSerializer::class) var fixed: ElementDefinition.Fixed? = null,
  @Serializable(with = ElementDefinitionPatternSerializer::class) var pattern: ElementDefinition.Pattern? = null,
  var example: List<@Serializable(with = ElementDefinitionExampleSerializer::class) ElementDefinition.Example>? = null,
  @Serializable(with = ElementDefinitionMinValueSerializer::class) var minValue: ElementDefinition.MinValue? = null,
  @Serializable(with = ElementDefinitionMaxValueSerializer::class) var maxValue: ElementDefinition.MaxValue? = null,
  var maxLength: Int? = null,
  var _maxLength: Element? = null,
  var condition: List<String?>? = null,
  var _condition: List<Element?>? = null,
  var constraint: List<@Serializable(with = ElementDefinitionConstraintSerializer::class) ElementDefinition.Constraint>? = null,
  var mustSupport: Boolean? = null,
  var _mustSupport: Element? = null,
  var isModifier: Boolean? = null,
  var _isModifier: Element? = null,
  var isModifierReason: String? = null,
  var _isModifierReason: Element? = null,
  var isSummary: Boolean? = null,
  var _isSummary: Element? = null,
  @Serializable(with = ElementDefinitionBindingSerializer::class) var binding: ElementDefinition.Binding? = null,
  var mapping: List<@Serializable(with = ElementDefinitionMappingSerializer::class) ElementDefinition.Mapping>? = null,
) {
  // Builds the model by merging each value/element pair through the primitive type's of function.
  // Missing lists become empty lists. path is asserted with !!, so decoding data that has neither
  // path nor _path throws. For representation, each value must be non-null, because !! runs before
  // PropertyRepresentation.fromCode. An entry that has only an element, with a null code, throws
  // for that reason. The three parallel-list fields use the same rule. When both lists are null,
  // the result is empty. When only one list is present, the other is replaced by nulls of the same
  // length.
  fun toModel(): ElementDefinition =
    ElementDefinition(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      path = dev.ohs.fhir.model.r4.String.of(path, _path)!!,
      representation =
        if (representation == null && _representation == null) emptyList()
        else
          (representation ?: _representation!!.indices.map { null }).zip(
            _representation ?: representation!!.indices.map { null },
          ) { value, element ->
            Enumeration.of(
              value!!.let { ElementDefinition.PropertyRepresentation.fromCode(it) },
              element,
            )
          },
      sliceName = dev.ohs.fhir.model.r4.String.of(sliceName, _sliceName),
      sliceIsConstraining = dev.ohs.fhir.model.r4.Boolean.of(sliceIsConstraining, _sliceIsConstraining),
      label = dev.ohs.fhir.model.r4.String.of(label, _label),
      code = code ?: emptyList(),
      slicing = slicing,
      short = dev.ohs.fhir.model.r4.String.of(short, _short),
      definition = Markdown.of(definition, _definition),
      comment = Markdown.of(comment, _comment),
      requirements = Markdown.of(requirements, _requirements),
      alias =
        if (alias == null && _alias == null) emptyList()
        else
          (alias ?: _alias!!.indices.map { null }).zip(_alias ?: alias!!.indices.map { null }) {
            // The zip pairs alias values with their elements by index. For example, alias = ["a",
            // "b"] with _alias = null pairs ("a", null) and ("b", null). If both lists are present
            // but have lengths 3 and 2, zip yields only 2 items and the third value is dropped.
            // The !! asserts that String.of returned a result for every pair.
            value,
            element ->
            dev.ohs.fhir.model.r4.String.of(value, element)!!
          },
      min = UnsignedInt.of(min, _min),
      max = dev.ohs.fhir.model.r4.String.of(max, _max),
      base = base,
      contentReference = Uri.of(contentReference, _contentReference),
      type = type ?: emptyList(),
      defaultValue = defaultValue,
      meaningWhenMissing = Markdown.of(meaningWhenMissing, _meaningWhenMissing),
      orderMeaning = dev.ohs.fhir.model.r4.String.of(orderMeaning, _orderMeaning),
      fixed = fixed,
      pattern = pattern,
      example = example ?: emptyList(),
      minValue = minValue,
      maxValue = maxValue,
      maxLength = dev.ohs.fhir.model.r4.Integer.of(maxLength, _maxLength),
      condition =
        if (condition == null && _condition == null) emptyList()
        else
          (condition ?: _condition!!.indices.map { null }).zip(
            _condition ?: condition!!.indices.map { null },
          ) { value, element ->
            Id.of(value, element)!!
          },
      constraint = constraint ?: emptyList(),
      mustSupport = dev.ohs.fhir.model.r4.Boolean.of(mustSupport, _mustSupport),
      isModifier = dev.ohs.fhir.model.r4.Boolean.of(isModifier, _isModifier),
      isModifierReason = dev.ohs.fhir.model.r4.String.of(isModifierReason, _isModifierReason),
      isSummary = dev.ohs.fhir.model.r4.Boolean.of(isSummary, _isSummary),
      binding = binding,
      mapping = mapping ?: emptyList(),
    )

  // Holds the reverse conversion, so callers can build a surrogate from a model without an
  // existing instance.
  companion object {
    // Splits each model primitive into its raw value and its toElement() result. Absent optional
    // primitives yield null for both fields. Model lists are never null, but an empty list becomes
    // null here through takeIf, and toModel turns null back into an empty list. A repeating
    // primitive's value list is kept only if at least one value is non-null. Its element list is
    // kept only if some element is non-null, and in that case the null elements are replaced with
    // an empty Element() so the indices stay aligned. For example, aliases "a" and "b" where only
    // "b" has extensions produce alias = ["a", "b"] and _alias = [Element(), the element for "b"].
    fun fromModel(model: ElementDefinition): ElementDefinitionSurrogate =
      ElementDefinitionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        path = model.path.value,
        _path = model.path.toElement(),
        representation =
          model.representation.map { it.value?.code }.takeIf { it.any { it != null } },
        _representation =
          model.representation
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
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
        _alias =
          model.alias.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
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
        _condition =
          model.condition.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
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
