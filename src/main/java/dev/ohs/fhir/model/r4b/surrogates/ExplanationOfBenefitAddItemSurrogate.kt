/*
 * Converts between the serializable form of an ExplanationOfBenefit added item and its model
 * class, ExplanationOfBenefit.AddItem. The surrogate stores each primitive as two fields: a value
 * field, and an Element field with the same name prefixed by an underscore. toModel merges each
 * pair into PositiveInt or Decimal objects, and fromModel splits them apart again. Empty model
 * lists become null surrogate fields, and toModel turns null fields back into empty lists, so both
 * directions agree. Nested types such as Serviced, Location, Adjudication and Detail are passed
 * through unchanged, using the serializers named in their annotations.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAddItemDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAddItemLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAddItemServicedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * productOrService is the only constructor parameter without a default, so kotlinx.serialization
 * rejects input that lacks it. Every other field may be absent and then stays null. Each
 * underscored list is positionally aligned with its value list: index i of _noteNumber belongs to
 * index i of noteNumber.
 */
@Serializable
internal data class ExplanationOfBenefitAddItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var itemSequence: List<Int?>? = null,
  var _itemSequence: List<Element?>? = null,
  var detailSequence: List<Int?>? = null,
  var _detailSequence: List<Element?>? = null,
  var subDetailSequence: List<Int?>? = null,
  var _subDetailSequence: List<Element?>? = null,
  var provider: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var productOrService: CodeableConcept,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var programCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ExplanationOfBenefitAddItemServicedSerializer::class)
  var serviced: ExplanationOfBenefit.AddItem.Serviced? = null,
  @Serializable(with = ExplanationOfBenefitAddItemLocationSerializer::class)
  var location: ExplanationOfBenefit.AddItem.Location? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class) var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class) var net: Money? = null,
  @Serializable(with = CodeableConceptSerializer::class) var bodySite: CodeableConcept? = null,
  var subSite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication:
    List<
      @Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class)
      ExplanationOfBenefit.Item.Adjudication
    >? =
    null,
  var detail:
    List<
      @Serializable(with = ExplanationOfBenefitAddItemDetailSerializer::class)
      ExplanationOfBenefit.AddItem.Detail
    >? =
    null,
) {
  // Each repeated positive-integer field is rebuilt by zipping its value list with its element
  // list. If only one list is present, the other is replaced by nulls of the same length. For
  // example, itemSequence [1, 2] with no _itemSequence becomes the pairs (1, null) and (2, null),
  // giving two PositiveInts. If both lists are present with different lengths, zip keeps only the
  // shorter length. The !! throws if PositiveInt.of returns null for a pair. When both lists of a
  // pair are null, the result is an empty list.
  fun toModel(): ExplanationOfBenefit.AddItem =
    ExplanationOfBenefit.AddItem(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      itemSequence =
        if (itemSequence == null && _itemSequence == null) emptyList()
        else
          (itemSequence ?: List(_itemSequence!!.size) { null })
            .zip(_itemSequence ?: List(itemSequence!!.size) { null })
            .map { (value, element) -> PositiveInt.of(value = value, element = element)!! },
      detailSequence =
        if (detailSequence == null && _detailSequence == null) emptyList()
        else
          (detailSequence ?: List(_detailSequence!!.size) { null })
            .zip(_detailSequence ?: List(detailSequence!!.size) { null })
            .map { (value, element) -> PositiveInt.of(value = value, element = element)!! },
      subDetailSequence =
        if (subDetailSequence == null && _subDetailSequence == null) emptyList()
        else
          (subDetailSequence ?: List(_subDetailSequence!!.size) { null })
            .zip(_subDetailSequence ?: List(subDetailSequence!!.size) { null })
            .map { (value, element) -> PositiveInt.of(value = value, element = element)!! },
      provider = provider.orEmpty(),
      productOrService = productOrService,
      modifier = modifier.orEmpty(),
      programCode = programCode.orEmpty(),
      serviced = serviced,
      location = location,
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(value = factor, element = _factor),
      net = net,
      bodySite = bodySite,
      subSite = subSite.orEmpty(),
      noteNumber =
        if (noteNumber == null && _noteNumber == null) emptyList()
        else
          (noteNumber ?: List(_noteNumber!!.size) { null })
            .zip(_noteNumber ?: List(noteNumber!!.size) { null })
            .map { (value, element) -> PositiveInt.of(value = value, element = element)!! },
      adjudication = adjudication.orEmpty(),
      detail = detail.orEmpty(),
    )

  // fromModel is the only way shown to build a surrogate from an existing model, and is the
  // inverse of toModel.
  companion object {
    // Value lists are taken from each item's value and dropped to null when every entry is null.
    // This also covers an empty model list, because all on an empty list is true. Element lists
    // come from toElement and are dropped the same way. Otherwise, missing entries are replaced
    // with an empty Element() so that positions still line up with the values. For example, a
    // noteNumber whose second item alone carries an element yields _noteNumber = [Element(),
    // thatElement]. factor is converted to Double through its string form, and its element is
    // stored separately in _factor.
    fun fromModel(model: ExplanationOfBenefit.AddItem): ExplanationOfBenefitAddItemSurrogate =
      ExplanationOfBenefitAddItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        itemSequence =
          model.itemSequence.map { it.value }.takeUnless { list -> list.all { it == null } },
        _itemSequence =
          model.itemSequence
            .map { it.toElement() }
            .takeUnless { list -> list.all { it == null } }
            ?.map { it ?: Element() },
        detailSequence =
          model.detailSequence.map { it.value }.takeUnless { list -> list.all { it == null } },
        _detailSequence =
          model.detailSequence
            .map { it.toElement() }
            .takeUnless { list -> list.all { it == null } }
            ?.map { it ?: Element() },
        subDetailSequence =
          model.subDetailSequence.map { it.value }.takeUnless { list -> list.all { it == null } },
        _subDetailSequence =
          model.subDetailSequence
            .map { it.toElement() }
            .takeUnless { list -> list.all { it == null } }
            ?.map { it ?: Element() },
        provider = model.provider.ifEmpty { null },
        productOrService = model.productOrService,
        modifier = model.modifier.ifEmpty { null },
        programCode = model.programCode.ifEmpty { null },
        serviced = model.serviced,
        location = model.location,
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        net = model.net,
        bodySite = model.bodySite,
        subSite = model.subSite.ifEmpty { null },
        noteNumber =
          model.noteNumber.map { it.value }.takeUnless { list -> list.all { it == null } },
        _noteNumber =
          model.noteNumber
            .map { it.toElement() }
            .takeUnless { list -> list.all { it == null } }
            ?.map { it ?: Element() },
        adjudication = model.adjudication.ifEmpty { null },
        detail = model.detail.ifEmpty { null },
      )
  }
}
