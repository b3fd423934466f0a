/*
 * Decodes FHIR R5 JSON with FhirR5Json.decodeResource, reads fields from the typed model, and
 * checks that encodeResource gives back the same parsed JSON tree. The Patient test covers `_`
 * elements that carry an id and extensions, partial dates, a choice holding an integer, and
 * contained resources. Other tests cover FhirJsonTransformer on a flat object, resources with
 * codes and choices of their own types, and primitive lists whose entries carry only their `_`
 * element. All comparisons go through parse, so whitespace and key order do not matter.
 */
package dev.ohs.fhir.model.r5

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Decoding then encoding FHIR R5 JSON gives back the same document, through [FhirR5Json]. */
class FhirR5JsonRoundTripTest {

  /**
   * `_gender` carries only an extension and `_birthDate` carries an id and an extension. The
   * contained Observation has a year-only effectiveDateTime, and the OperationDefinition gives its
   * parameter type as a code.
   */
  private val patientJson =
    """
    {
      "resourceType": "Patient",
      "id": "p1",
      "extension": [
        {"url": "http://example.org/birthPlace", "valueString": "Namur"},
        {"url": "http://example.org/since", "valueDateTime": "2019-07"}
      ],
      "active": true,
      "gender": "female",
      "_gender": {"extension": [{"url": "http://example.org/note", "valueCode": "checked"}]},
      "birthDate": "1970-03",
      "_birthDate": {"id": "bd", "extension": [{"url": "http://example.org/approx", "valueBoolean": true}]},
      "deceasedDateTime": "2021-05-04T10:11:12.345+02:00",
      "multipleBirthInteger": 2,
      "contained": [
        {"resourceType": "Observation", "id": "o1", "status": "final",
         "code": {"text": "weight"}, "effectiveDateTime": "2020",
         "valueQuantity": {"value": 72.5, "unit": "kg"}},
        {"resourceType": "OperationDefinition", "id": "op1", "name": "Echo", "status": "draft",
         "kind": "operation", "code": "echo", "system": true, "type": false, "instance": false,
         "parameter": [{"name": "text", "use": "in", "min": 1, "max": "1", "type": "string"}]}
      ]
    }
    """

  /**
   * Parsing into a JsonElement lets a test compare documents as trees, independent of spacing and
   * key order.
   */
  private fun parse(text: kotlin.String): JsonElement = Json.parseToJsonElement(text)

  @Test
  fun patientRoundTripKeepsExtensionsChoicesElementsAndPartialDates() {
    // decodeResource returns a general resource, so the cast picks Patient from resourceType.
    val patient = FhirR5Json.decodeResource(patientJson) as Patient

    assertEquals("1970-03", patient.birthDate?.value.toString())
    // The id "bd" comes from `_birthDate` and must sit on the birthDate element itself.
    assertEquals("bd", patient.birthDate?.id)
    assertEquals("female", patient.gender?.value?.code)
    // The gender's only extension comes from `_gender`, and its valueCode is read through the Code
    // branch.
    assertEquals("checked", (patient.gender?.extension?.single()?.value as Extension.Value.Code).value.value)
    assertEquals("2021-05-04T10:11:12.345+02:00", patient.deceased?.asDateTime()?.value?.value.toString())
    // multipleBirthInteger decodes to the multipleBirth choice, and asInteger reaches the value 2
    // through two wrappers.
    assertEquals(2, patient.multipleBirth?.asInteger()?.value?.value)
    // The second extension keeps the partial dateTime "2019-07" without filling in a day.
    assertEquals("2019-07", (patient.extension[1].value as Extension.Value.DateTime).value.value.toString())
    // Contained resources keep their order, so index 0 is the Observation.
    val observation = patient.contained[0] as Observation
    assertEquals("2020", observation.effective?.asDateTime()?.value?.value.toString())
    assertEquals("string", (patient.contained[1] as OperationDefinition).parameter.single().type?.value?.code)

    // The whole document must come back unchanged, including both contained resources.
    assertEquals(parse(patientJson), parse(FhirR5Json.encodeResource(patient)))
  }

  @Test
  fun transformerMovesOnlyTypedChoiceKeys() {
    // _valueString has no matching valueString, yet it still carries a type suffix after "value".
    val flat = parse("""{"valueSet": "http://x", "valueCoding": {"code": "a"}, "_valueString": {"id": "e"}}""")
    val nested = FhirJsonTransformer.unflatten(flat as JsonObject, listOf("value"))
    assertEquals(JsonPrimitive("http://x"), nested["valueSet"])
    // Both typed keys move under "value", and valueSet stays where it is.
    assertTrue((nested["value"] as JsonObject).keys == setOf("valueCoding", "_valueString"))
    // Flattening the nested form must give back the original object exactly.
    assertEquals(flat, FhirJsonTransformer.flatten(nested, listOf("value")))
  }

  @Test
  fun codesAndChoicesOfTheirOwnTypesRoundTrip() {
    val inventoryItem = """{"resourceType": "InventoryItem", "id": "i1", "status": "active"}"""
    val specimen = """{"resourceType": "Specimen", "id": "s1", "combined": "pooled"}"""
    val specimenDefinition =
      """
      {"resourceType": "SpecimenDefinition", "id": "sd1", "status": "active",
       "typeTested": [{"preference": "preferred",
                       "container": {"additive": [{"additiveCodeableConcept": {"text": "EDTA"}},
                                                  {"additiveReference": {"reference": "Substance/s1"}}]}}]}
      """
    val familyMemberHistory =
      """
      {"resourceType": "FamilyMemberHistory", "status": "completed", "patient": {"reference": "Patient/p1"},
       "relationship": {"text": "father"},
       "procedure": [{"code": {"text": "appendectomy"}, "performedAge": {"value": 12, "unit": "a"}}]}
      """
    // Each fixture must survive a decode and encode unchanged, which checks the pooled code, the
    // additive choice, and performedAge.
    for (json in listOf(inventoryItem, specimen, specimenDefinition, familyMemberHistory)) {
      assertEquals(parse(json), parse(FhirR5Json.encodeResource(FhirR5Json.decodeResource(json))))
    }
    val additive = (FhirR5Json.decodeResource(specimenDefinition) as SpecimenDefinition).typeTested.single().container?.additive
    // The first additive entry decodes to the CodeableConcept branch, whose text is "EDTA".
    assertEquals("EDTA", additive?.get(0)?.additive?.asCodeableConcept()?.value?.text?.value)
  }

  /**
   * Spliced into the fixtures so that some list entries and fields carry only this extension.
   */
  private val absent = """{"url": "http://hl7.org/fhir/StructureDefinition/data-absent-reason", "valueCode": "unknown"}"""

  @Test
  fun entriesWithOnlyAnElementRoundTrip() {
    // The cases are a null value with an element in `_category`, a `_` array with no value array
    // at all, a lone `_status`, a `_fhirVersion` entry with only an extension, and a `_profile`
    // array whose first entry is null.
    val resources =
      listOf(
        """{"resourceType": "AllergyIntolerance", "category": ["food", null], "_category": [null, {"extension": [$absent]}],
            "patient": {"reference": "Patient/p1"}}""",
        """{"resourceType": "ObservationDefinition", "status": "active", "_permittedDataType": [{"extension": [$absent]}],
            "code": {"text": "blood pressure"},
            "component": [{"code": {"text": "systolic"}, "permittedDataType": ["Quantity", null],
                           "_permittedDataType": [{"id": "t1"}, {"extension": [$absent]}]}]}""",
        """{"resourceType": "Evidence", "_status": {"extension": [$absent]}}""",
        """{"resourceType": "ImplementationGuide", "url": "http://example.org/ig", "name": "Ig", "status": "draft",
            "packageId": "example.ig", "fhirVersion": ["5.0.0"],
            "definition": {"resource": [{"reference": {"reference": "Patient/p1"}, "_fhirVersion": [{"extension": [$absent]}]}]}}""",
        // FHIR JSON gives an entry without id or extensions a null in the _ array, never {}.
        """{"resourceType": "TestScript", "name": "t", "status": "draft",
            "profile": ["http://example.org/p1", "http://example.org/p2"], "_profile": [null, {"id": "p2"}]}""",
      )
    for (json in resources) {
      // The encoder must write the same null and element positions as the input, or the trees
      // differ.
      assertEquals(parse(json), parse(FhirR5Json.encodeResource(FhirR5Json.decodeResource(json))))
    }

    val orchestration =
      """{"resourceType": "RequestOrchestration", "status": "active", "intent": "plan",
          "instantiatesCanonical": ["http://example.org/a", "http://example.org/b"], "_instantiatesCanonical": [null, {"id": "c2"}]}"""
    // In `_instantiatesCanonical`, null lines up with the first URL and {"id": "c2"} with the
    // second.
    val decoded = FhirR5Json.decodeResource(orchestration) as RequestOrchestration
    // The id must attach to the second entry, index 1, not to the first.
    assertEquals("c2", decoded.instantiatesCanonical[1].id)
    // Here only the re-decoded model is compared, not the JSON tree.
    assertEquals(decoded, FhirR5Json.decodeResource(FhirR5Json.encodeResource(decoded)))
  }
}
