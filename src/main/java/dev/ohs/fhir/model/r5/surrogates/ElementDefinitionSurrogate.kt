/*
 * Converts between the ElementDefinition model and a flat serializable form laid out like FHIR
 * JSON, where each primitive is split into a value property and an underscore-prefixed property
 * that holds its Element. After decoding, toModel joins each value/Element pair back into one
 * primitive through that type's of factory. Before encoding, fromModel splits each primitive into
 * the two halves. Lists are null in the surrogate when empty and empty in the model, and the two
 * methods convert between these states in opposite directions. Complex children such as slicing,
 * base, binding and type pass through unchanged and are encoded by the serializers named in their
 * annotations.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionBaseSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionBindingSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionConstraintSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionDefaultValueSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionExampleSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionFixedSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionMappingSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionMaxValueSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionMinValueSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionPatternSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionSlicingSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionTypeSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var that defaults to null, so a JSON object that lacks any of them
 * still decodes, and required fields are enforced only later by non-null assertions in toModel.
 * Each repeated primitive (representation, alias, condition, valueAlternatives) arrives as two
 * parallel lists matched by index. A null slot in either list means that entry lacks a value or an
 * Element. Single primitives pair one value property with one underscore Element property of the
 * same name.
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
  var mustHaveValue: Boolean? = null,
  var _mustHaveValue: Element? = null,
  var valueAlternatives: List<String?>? = null,
  var _valueAlternatives: List<Element?>? = null,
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
  // Builds the model in three patterns. Single primitives go through their type's of factory, and
  // only path is forced non-null, so a null result there throws a NullPointerException.
  // representation is driven by the code list alone: each code is asserted non-null and resolved
  // by PropertyRepresentation.fromCode, and its Element is taken with getOrNull, so a short or
  // absent _representation leaves Elements null. alias, condition and valueAlternatives zip value
  // and Element lists, padding a missing side with nulls. For example, alias ["a","b"] with no
  // _alias yields String.of("a", null) and String.of("b", null), each asserted non-null. If both
  // lists are present, zip stops at the shorter one.
  fun toModel(): ElementDefinition =
    ElementDefinition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      path = dev.ohs.fhir.model.r5.String.of(path, _path)!!,
      representation = representation.orEmpty().mapIndexed { i, code -> Enumeration.of(ElementDefinition.PropertyRepresentation.fromCode(code!!), _representation?.getOrNull(i)) },
      sliceName = dev.ohs.fhir.model.r5.String.of(sliceName, _sliceName),
      sliceIsConstraining = dev.ohs.fhir.model.r5.Boolean.of(sliceIsConstraining, _sliceIsConstraining),
      label = dev.ohs.fhir.model.r5.String.of(label, _label),
      code = code.orEmpty(),
      slicing = slicing,
      short = dev.ohs.fhir.model.r5.String.of(short, _short),
      definition = Markdown.of(definition, _definition),
      comment = Markdown.of(comment, _comment),
      requirements = Markdown.of(requirements, _requirements),
      alias = if (alias == null && _alias == null) { emptyList() } else { (alias ?: List(_alias!!.size) { null }).zip(_alias ?: List(alias!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      min = UnsignedInt.of(min, _min),
      max = dev.ohs.fhir.model.r5.String.of(max, _max),
      base = base,
      contentReference = Uri.of(contentReference, _contentReference),
      type = type.orEmpty(),
      defaultValue = defaultValue,
      meaningWhenMissing = Markdown.of(meaningWhenMissing, _meaningWhenMissing),
      orderMeaning = dev.ohs.fhir.model.r5.String.of(orderMeaning, _orderMeaning),
      fixed = fixed,
      pattern = pattern,
      example = example.orEmpty(),
      minValue = minValue,
      maxValue = maxValue,
      maxLength = Integer.of(maxLength, _maxLength),
      condition = if (condition == null && _condition == null) { emptyList() } else { (condition ?: List(_condition!!.size) { null }).zip(_condition ?: List(condition!!.size) { null }).map { (value, element) -> Id.of(value, element)!! } },
      constraint = constraint.orEmpty(),
      mustHaveValue = dev.ohs.fhir.model.r5.Boolean.of(mustHaveValue, _mustHaveValue),
      valueAlternatives = if (valueAlternatives == null && _valueAlternatives == null) { emptyList() } else { (valueAlternatives ?: List(_valueAlternatives!!.size) { null }).zip(_valueAlternatives ?: List(valueAlternatives!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      mustSupport = dev.ohs.fhir.model.r5.Boolean.of(mustSupport, _mustSupport),
      isModifier = dev.ohs.fhir.model.r5.Boolean.of(isModifier, _isModifier),
      isModifierReason = dev.ohs.fhir.model.r5.String.of(isModifierReason, _isModifierReason),
      isSummary = dev.ohs.fhir.model.r5.Boolean.of(isSummary, _isSummary),
      binding = binding,
      mapping = mapping.orEmpty(),
    )

  // Places fromModel on the type itself, so a model can be turned into a surrogate without an
  // existing instance. An empty model list becomes null here, and toModel's orEmpty turns it back
  // into an empty list. For primitive lists, `all` is true on an empty list, so an empty list
  // becomes null too. A list whose entries carry neither values nor Elements is also written as
  // two nulls, and toModel reads that back as an empty list.
  companion object {
    // Splits each primitive into its value and its toElement() result. Optional primitives use
    // safe calls, so an absent field leaves both halves null. path is read without a safe call.
    // Enumerations are stored as their code strings, which toModel maps back through fromCode.
    // Each value list and its Element list are nulled on their own. For example, values ["x",
    // null] with every toElement result null keep alias as a two-slot list but set _alias to null,
    // and toModel then pads the missing side with nulls to restore the index pairing. Complex
    // fields and lists of complex types are passed through as is.
    fun fromModel(model: ElementDefinition): ElementDefinitionSurrogate =
      ElementDefinitionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        path = model.path.value,
        _path = model.path.toElement(),
        representation = model.representation.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _representation = model.representation.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        sliceName = model.sliceName?.value,
        _sliceName = model.sliceName?.toElement(),
        sliceIsConstraining = model.sliceIsConstraining?.value,
        _sliceIsConstraining = model.sliceIsConstraining?.toElement(),
        label = model.label?.value,
        _label = model.label?.toElement(),
        code = model.code.ifEmpty { null },
        slicing = model.slicing,
        short = model.short?.value,
        _short = model.short?.toElement(),
        definition = model.definition?.value,
        _definition = model.definition?.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        requirements = model.requirements?.value,
        _requirements = model.requirements?.toElement(),
        alias = model.alias.map { it.value }.takeUnless { it.all { v -> v == null } },
        _alias = model.alias.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        min = model.min?.value,
        _min = model.min?.toElement(),
        max = model.max?.value,
        _max = model.max?.toElement(),
        base = model.base,
        contentReference = model.contentReference?.value,
        _contentReference = model.contentReference?.toElement(),
        type = model.type.ifEmpty { null },
        defaultValue = model.defaultValue,
        meaningWhenMissing = model.meaningWhenMissing?.value,
        _meaningWhenMissing = model.meaningWhenMissing?.toElement(),
        orderMeaning = model.orderMeaning?.value,
        _orderMeaning = model.orderMeaning?.toElement(),
        fixed = model.fixed,
        pattern = model.pattern,
        example = model.example.ifEmpty { null },
        minValue = model.minValue,
        maxValue = model.maxValue,
        maxLength = model.maxLength?.value,
        _maxLength = model.maxLength?.toElement(),
        condition = model.condition.map { it.value }.takeUnless { it.all { v -> v == null } },
        _condition = model.condition.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        constraint = model.constraint.ifEmpty { null },
        mustHaveValue = model.mustHaveValue?.value,
        _mustHaveValue = model.mustHaveValue?.toElement(),
        valueAlternatives = model.valueAlternatives.map { it.value }.takeUnless { it.all { v -> v == null } },
        _valueAlternatives = model.valueAlternatives.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        mustSupport = model.mustSupport?.value,
        _mustSupport = model.mustSupport?.toElement(),
        isModifier = model.isModifier?.value,
        _isModifier = model.isModifier?.toElement(),
        isModifierReason = model.isModifierReason?.value,
        _isModifierReason = model.isModifierReason?.toElement(),
        isSummary = model.isSummary?.value,
        _isSummary = model.isSummary?.toElement(),
        binding = model.binding,
        mapping = model.mapping.ifEmpty { null },
      )
  }
}
