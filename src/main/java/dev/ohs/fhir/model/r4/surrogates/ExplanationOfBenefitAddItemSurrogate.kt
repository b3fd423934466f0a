/*
 * Converts an ExplanationOfBenefit.AddItem model to and from a flat serializable form in which
 * each primitive field is split into a value and a sibling underscore-prefixed Element. toModel
 * rebuilds the model: absent lists become empty lists, and paired value and element lists are
 * zipped back into PositiveInt lists. fromModel reverses this, turning empty lists into null and
 * splitting each primitive back into its value and Element parts.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * productOrService is the only field without a default, so it must be present. Each sequence list
 * and its underscore twin are read by position: itemSequence[i] pairs with _itemSequence[i].
 */
@Serializable
public data class ExplanationOfBenefitAddItemSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var itemSequence: List<Int?>? = null,
    public var _itemSequence: List<Element?>? = null,
    public var detailSequence: List<Int?>? = null,
    public var _detailSequence: List<Element?>? = null,
    public var subDetailSequence: List<Int?>? = null,
    public var _subDetailSequence: List<Element?>? = null,
    public var provider: List<Reference>? = null,
    public var productOrService: CodeableConcept,
    public var modifier: List<CodeableConcept>? = null,
    public var programCode: List<CodeableConcept>? = null,
    public var serviced: ExplanationOfBenefit.AddItem.Serviced? = null,
    public var location: ExplanationOfBenefit.AddItem.Location? = null,
    public var quantity: Quantity? = null,
    public var unitPrice: Money? = null,
    @Serializable(with = DoubleSerializer::class) public var factor: Double? = null,
    public var _factor: Element? = null,
    public var net: Money? = null,
    public var bodySite: CodeableConcept? = null,
    public var subSite: List<CodeableConcept>? = null,
    public var noteNumber: List<Int?>? = null,
    public var _noteNumber: List<Element?>? = null,
    public var adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,
    public var detail: List<ExplanationOfBenefit.AddItem.Detail>? = null
) {
  /**
   * Each PositiveInt list is rebuilt the same way. If both halves are null, the result is empty.
   * If one half is missing, it is replaced by nulls of the other's length. For example,
   * itemSequence=[1,2] with _itemSequence=null zips to PositiveInt.of(1,null) and
   * PositiveInt.of(2,null). If both halves are present with different lengths, zip stops at the
   * shorter one. The !! throws wherever PositiveInt.of returns null for a pair. factor is rebuilt
   * from both the number and its Element through Decimal.of.
   */
  public fun toModel(): ExplanationOfBenefit.AddItem = ExplanationOfBenefit.AddItem(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      itemSequence = if (itemSequence == null && _itemSequence == null) emptyList()
      else
          (itemSequence ?: List(_itemSequence!!.size) { null }).zip(_itemSequence ?:
          List(itemSequence!!.size) { null })
          { value, element -> PositiveInt.of(value, element)!! },
      detailSequence = if (detailSequence == null && _detailSequence == null) emptyList()
      else
          (detailSequence ?: List(_detailSequence!!.size) { null }).zip(_detailSequence ?:
          List(detailSequence!!.size) { null })
          { value, element -> PositiveInt.of(value, element)!! },
      subDetailSequence = if (subDetailSequence == null && _subDetailSequence == null) emptyList()
      else
          (subDetailSequence ?: List(_subDetailSequence!!.size) { null }).zip(_subDetailSequence ?:
          List(subDetailSequence!!.size) { null })
          { value, element -> PositiveInt.of(value, element)!! },
      provider = provider ?: emptyList(),
      productOrService = productOrService,
      modifier = modifier ?: emptyList(),
      programCode = programCode ?: emptyList(),
      serviced = serviced,
      location = location,
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      net = net,
      bodySite = bodySite,
      subSite = subSite ?: emptyList(),
      noteNumber = if (noteNumber == null && _noteNumber == null) emptyList()
      else
          (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size)
          { null }) { value, element -> PositiveInt.of(value, element)!! },
      adjudication = adjudication ?: emptyList(),
      detail = detail ?: emptyList(),
  )

  public companion object {
    // A value list is kept only if at least one entry has a non-null value. The same rule applies
    // separately to the list built with toElement. Null element slots are then filled with
    // Element(), so positions still line up with the values. For example, two entries where only
    // the second has extension data give _itemSequence=[Element(), thatElement]. factor is
    // converted through its string form to Double, so its precision is limited to what Double
    // holds. Empty model lists become null.
    public fun fromModel(model: ExplanationOfBenefit.AddItem): ExplanationOfBenefitAddItemSurrogate =
        ExplanationOfBenefitAddItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        itemSequence = model.itemSequence.map { it.value }.takeUnless { list -> list.all { it == null } },
        _itemSequence = model.itemSequence.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map { it ?:
            Element() },
        detailSequence = model.detailSequence.map { it.value }.takeUnless { list -> list.all { it == null } },
        _detailSequence = model.detailSequence.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map { it ?:
            Element() },
        subDetailSequence = model.subDetailSequence.map { it.value }.takeUnless { list -> list.all { it == null } },
        _subDetailSequence = model.subDetailSequence.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map
        { it ?: Element() },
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
        noteNumber = model.noteNumber.map { it.value }.takeUnless { list -> list.all { it == null } },
        _noteNumber = model.noteNumber.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map { it ?:
            Element() },
        adjudication = model.adjudication.ifEmpty { null },
        detail = model.detail.ifEmpty { null },
    )
  }
}
